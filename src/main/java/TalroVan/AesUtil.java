/*
 * Symmetric string encryption and decryption with a key derived from a caller-supplied secret.
 * Both methods first force the secret to exactly 16 characters, build a SecretKeySpec from its
 * bytes, and run a Cipher. Encryption returns the ciphertext as Base64, and decryption reverses
 * it. Neither method throws: any failure is printed and null is returned, so callers must check
 * for null.
 */
package TalroVan;

import android.text.TextUtils;

import com.google.crypto.tink.subtle.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    public AesUtil() {
    }

    /**
     * Returns Base64 ciphertext, or null when the secret is null or empty or any step fails.
     */
    public static String encrypt(String strToEncrypt, String secret) {
        try {
            if (TextUtils.isEmpty(secret)) {
                System.out.print(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                return null;
            } else {
                int secretLen = secret.length();
                // The secret is normalised to 16 characters. A 20-character secret keeps its first
                // 16, and a 10-character secret gets the padding string appended 6 times. decrypt
                // repeats this rule exactly, which must stay true for its output to match.
                if (secretLen != 16) {
                    if (secretLen > 16) {
                        secret = secret.substring(0, 16);
                    } else if (secretLen < 16) {
                        int padCount = 16 - secretLen;
                        for (int i = 0; i < padCount; ++i) {
                            secret = secret + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
                        }
                    }
                }

                // The key bytes come from the normalised secret in the decoded charset, so the
                // same secret must give the same bytes on both sides.
                SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                Cipher cipher = Cipher.getInstance(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);
                // The plaintext is encoded with the decoded charset before encryption, and the raw
                // cipher output is then Base64-encoded.
                return Base64.encode(cipher.doFinal(strToEncrypt.getBytes(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike encrypt, there is no empty-secret check here. A null secret throws at length() and
     * falls into the outer catch, which returns null.
     */
    public static String decrypt(String strToDecrypt, String secret) {
        byte[] decoded;
        try {
            int secretLen = secret.length();
            if (secretLen != 16) {
                if (secretLen > 16) {
                    secret = secret.substring(0, 16);
                } else if (secretLen < 16) {
                    int padCount = 16 - secretLen;

                    for (int i = 0; i < padCount; ++i) {
                        secret = secret + pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
                    }
                }
            }

            SecretKeySpec secretKey = new SecretKeySpec(secret.getBytes(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            Cipher cipher = Cipher.getInstance(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Malformed Base64 input throws here and is handled by the outer catch.
            decoded = Base64.decode(strToDecrypt);

            // Failures in doFinal, such as a wrong key or bad padding, are caught separately. Only
            // the exception text is printed before returning null.
            try {
                return new String(cipher.doFinal(decoded), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            } catch (Exception decryptError) {
                System.out.println(decryptError.toString());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
