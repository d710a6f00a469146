package TorneVex;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
  private static final int MAX_CHAIN_LENGTH = 9;

  /**
   * A certificate store's collection of root certificates. This class uses this to identify whether
   * a certificate is signed by a well-known issuer.
   */
  private final TrustRootIndex anchorFinder;

  public CertificateChainCleaner(TrustRootIndex anchorFinder) {
    this.anchorFinder = anchorFinder;
  }

  @Override public List<Certificate> clean(List<Certificate> chain, String hostname)
      throws SSLPeerUnverifiedException {
    Deque<Certificate> queue = new ArrayDeque<Certificate>(chain);
    List<Certificate> result = new ArrayList<Certificate>();
    result.add(queue.removeFirst());
    boolean foundTrustedCertificate = false;

    checkChain:
    for (int c = 0; c < MAX_CHAIN_LENGTH; c++) {
      X509Certificate toVerify = (X509Certificate) result.get(result.size() - 1);

      // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to the
      // end of the chain unless it's already present. (That would happen if the first certificate in
      // the chain is itself a self-signed and trusted CA certificate.)
      X509Certificate trustedCert = anchorFinder.findByIssuerAndSignature(toVerify);
      if (trustedCert != null) {
        if (result.size() > 1 || !toVerify.equals(trustedCert)) {
          result.add(trustedCert);
        }
        if (isSignedBy(trustedCert, trustedCert)) {
          return result; // The self-signed cert is a root CA. We're done.
        }
        foundTrustedCertificate = true;
        continue;
      }

      // Search for a certificate in the chain that signed this certificate. This is typically the
      // next element in the chain, but it could be any element.
      for (Iterator<Certificate> i = queue.iterator(); i.hasNext(); ) {
        X509Certificate signingCert = (X509Certificate) i.next();
        if (isSignedBy(toVerify, signingCert)) {
          i.remove();
          result.add(signingCert);
          continue checkChain;
        }
      }

      // We've reached the end of the chain. If any cert in the chain is trusted, we're done.
      if (foundTrustedCertificate) {
        return result;
      }

      // The last link in the chain is not signed by a trusted certificate.
      throw new SSLPeerUnverifiedException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + toVerify);
    }

    // We've reached what should be the maximum length of a chain and can't be sure any signing
    // certificate is trusted.
    throw new SSLPeerUnverifiedException(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + result);
  }

  /** Returns true if {@code a} was signed by {@code b}. */
  private boolean isSignedBy(X509Certificate a, X509Certificate b) {
    if (!a.getIssuerDN().equals(b.getSubjectDN())) {
      return false;
    }
    try {
      a.verify(b.getPublicKey());
      return true;
    } catch (GeneralSecurityException e) {
      return false;
    }
  }

  @Override public int hashCode() {
    return anchorFinder.hashCode();
  }

  @Override public boolean equals(Object other) {
    return other == this
        || other instanceof CertificateChainCleaner
        && ((CertificateChainCleaner) other).anchorFinder.equals(anchorFinder);
  }
}
