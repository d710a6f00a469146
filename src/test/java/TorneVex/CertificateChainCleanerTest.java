/*
 * Feeds this package's CertificateChainCleaner, built over a TrustRootIndex that holds one root,
 * with chains parsed from base64 DER certificates. The first test requires the cleaned chain to
 * start at the leaf and follow its issuers. The unrelated certificate must be dropped, and the
 * chain must end with the indexed root even though the input left it out. The second test requires
 * a chain to be refused when the only indexed root is one that none of the given certificates
 * leads to. A refusal is an SSLPeerUnverifiedException.
 */
package TorneVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/** The vendored chain cleaner over a root index: a chain made for it (root, intermediate, leaf; EC P-256). */
@RunWith(RobolectricTestRunner.class)
public class CertificateChainCleanerTest {
    private static final String ROOT = "MIIBjzCCATWgAwIBAgIUVT2VgvbjjrqwvoxKr3SxY6pSKfYwCgYIKoZIzj0EAwIwHDEaMBgGA1UEAwwRQXJjaGVyeSBUZXN0IFJvb3QwIBcNMjYxMjE3MDExMjM0WhgPMjEyNjExMjMwMTEyMzRaMBwxGjAYBgNVBAMMEUFyY2hlcnkgVGVzdCBSb290MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE0LVF9n7BVEyroAmbiL0nkFs94BZIj68I2bd3uBJ+l6/1Opc+tIBvZssoDqPlUbAuTyhWSoBFNFSWbZiGzzP64aNTMFEwHQYDVR0OBBYEFEvHbuHIHEnMvgAu0nU+5w902mXkMB8GA1UdIwQYMBaAFEvHbuHIHEnMvgAu0nU+5w902mXkMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSAAwRQIgYz/gA4CT4ULiQB3yHbmf7ycVDAhk8pSSd1QDyqkBA5kCIQC66A2YBAW0fll9aVB0EF1MNaufjywz2dj9UCM0qZ+a3g==";
    private static final String INTERMEDIATE = "MIIBljCCAT2gAwIBAgIUZPqil7HdrhGKfSGSCtOJtNwszakwCgYIKoZIzj0EAwIwHDEaMBgGA1UEAwwRQXJjaGVyeSBUZXN0IFJvb3QwIBcNMjYxMjE3MDExMjM0WhgPMjEyNjExMjMwMTEyMzRaMCQxIjAgBgNVBAMMGUFyY2hlcnkgVGVzdCBJbnRlcm1lZGlhdGUwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAAQI7bGfLkZfF/eiZrNctcoW3UuI8nAFVv3BzYGjcBTO/Zc+RkmyfAxTJvducPQa/NCX+cGCDR3h4q/bARPyqZqfo1MwUTAPBgNVHRMBAf8EBTADAQH/MB0GA1UdDgQWBBTnrVgtQF1Qz3oCG4dp7T7BOGBZAzAfBgNVHSMEGDAWgBRLx27hyBxJzL4ALtJ1PucPdNpl5DAKBggqhkjOPQQDAgNHADBEAiAbEf6hOJr3rjdGEQ0O/J/HA5NBPaiXm31nVgWE9uSqVQIgFsKD9iblXtsVelD4f++gD7WPmUY42WTQkz/UfwM4mtk=";
    private static final String LEAF = "MIIBNzCB3gIUY0A5r6JpwhagyCcxF2esKmewhrcwCgYIKoZIzj0EAwIwJDEiMCAGA1UEAwwZQXJjaGVyeSBUZXN0IEludGVybWVkaWF0ZTAgFw0yNjEyMTcwMTEyMzRaGA8yMTI2MTEyMzAxMTIzNFowFzEVMBMGA1UEAwwMYXJjaGVyeS50ZXN0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE7r8ZvLd3MhEDnMtf9mtMaGJZlFJce3HPn/gw8xD1PE8es52Uj8AbX1cqJNiitcJkKQpM41SJuyTukXUGMNmq8jAKBggqhkjOPQQDAgNIADBFAiEArmGyZNm9uNt6e62UWg4jIv7js/CRDgolTi7iu6ZpgBUCIBa7+uhvvQ3pboSAgLJNu8N3c6pbP7uPe4Yx0wpU5VSA";
    private static final String OTHER_ROOT = "MIIBgDCCASegAwIBAgIULj8IaR5TCAPkEphKJkYRyCBWC8owCgYIKoZIzj0EAwIwFTETMBEGA1UEAwwKT3RoZXIgUm9vdDAgFw0yNjEyMTcwMTEyMzRaGA8yMTI2MTEyMzAxMTIzNFowFTETMBEGA1UEAwwKT3RoZXIgUm9vdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABBuINayLjuCexw+hCm4uQDR+eSRk3geEpt8Lg91HweKeZiDhaDxWa/5pCHzlGdo/QOzEygLHQkzv1tUOHujonA2jUzBRMB0GA1UdDgQWBBQ4MQ3HBHAjVN8gNwKWGaJmSr11LzAfBgNVHSMEGDAWgBQ4MQ3HBHAjVN8gNwKWGaJmSr11LzAPBgNVHRMBAf8EBTADAQH/MAoGCCqGSM49BAMCA0cAMEQCIAEXmJsa8knAa10Mi2sjR75VcyKTtQq8be8UUIeKXId5AiAGKqim6iz33Qwl5cYQ8cV2v6c9ZFJHvFepaU1IOf0R/g==";

    /**
     * Decodes the base64 into DER bytes and parses them with the platform's X.509
     * CertificateFactory, whose certificates are X509Certificate, so the cast holds.
     */
    private static X509Certificate cert(String base64) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(base64)));
    }

    @Test
    public void chainIsOrderedUpToTheTrustedRootAndStrangersAreDropped() throws Exception {
        X509Certificate root = cert(ROOT);
        X509Certificate intermediate = cert(INTERMEDIATE);
        X509Certificate leaf = cert(LEAF);
        // The local cleaner is assignable to OkHttp's CertificateChainCleaner type, so it can be
        // used wherever OkHttp expects one.
        okhttp3.internal.tls.CertificateChainCleaner cleaner = new CertificateChainCleaner(new TrustRootIndex(root));

        // The input leaves out the root and puts OTHER_ROOT between the leaf and its intermediate.
        // The cleaner must skip OTHER_ROOT and append the root from the index.
        List<Certificate> cleaned = cleaner.clean(Arrays.<Certificate>asList(leaf, cert(OTHER_ROOT), intermediate), "archery.test");

        // Order matters here: leaf, then its issuer, then the root.
        assertEquals(Arrays.<Certificate>asList(leaf, intermediate, root), cleaned);
    }

    @Test
    public void chainThatNoTrustedRootSignedIsRefused() throws Exception {
        // Only OTHER_ROOT is indexed, so a complete chain given in order is still refused.
        CertificateChainCleaner cleaner = new CertificateChainCleaner(new TrustRootIndex(cert(OTHER_ROOT)));
        try {
            cleaner.clean(Arrays.<Certificate>asList(cert(LEAF), cert(INTERMEDIATE), cert(ROOT)), "archery.test");
            fail("untrusted chain accepted");
        } catch (SSLPeerUnverifiedException expected) {
            // the root at the end is not in the index
        }
    }
}
