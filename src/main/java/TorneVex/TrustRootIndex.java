/*
 * Indexes trusted root certificates by subject name, so a certificate's issuer can be matched to
 * candidate roots in one map lookup and then confirmed by signature. Roots that share a subject
 * are kept together in an insertion-ordered set. Equality and hashing follow that map.
 */
package TorneVex;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustRootIndex implements okhttp3.internal.tls.TrustRootIndex {
  private final Map<X500Principal, Set<X509Certificate>> bySubject
      = new LinkedHashMap<X500Principal, Set<X509Certificate>>();

  /**
   * The set stores a duplicate root only once, while roots with the same subject but different
   * keys are all kept.
   */
  public TrustRootIndex(X509Certificate... trustRoots) {
    for (X509Certificate trustRoot : trustRoots) {
      X500Principal subject = trustRoot.getSubjectX500Principal();
      Set<X509Certificate> subjectCerts = bySubject.get(subject);
      if (subjectCerts == null) {
        subjectCerts = new LinkedHashSet<X509Certificate>(1);
        bySubject.put(subject, subjectCerts);
      }
      subjectCerts.add(trustRoot);
    }
  }

  @Override 
  public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
    X500Principal issuer = cert.getIssuerX500Principal();
    Set<X509Certificate> subjectCerts = bySubject.get(issuer);
    if (subjectCerts == null) return null;

    // Each candidate's public key is tried in insertion order, and the first that verifies the
    // signature is returned. A verification exception just moves on to the next candidate, and
    // null means no root both names and signs the certificate.
    for (X509Certificate rootCert : subjectCerts) {
      PublicKey publicKey = rootCert.getPublicKey();
      try {
        cert.verify(publicKey);
        return rootCert;
      } catch (Exception ignored) {
      }
    }

    return null;
  }

  @Override public boolean equals(Object other) {
    return other == this
        || other instanceof TrustRootIndex && ((TrustRootIndex) other).bySubject.equals(bySubject);
  }

  @Override public int hashCode() {
    return bySubject.hashCode();
  }
}
