package TalroVan;

import com.google.crypto.tink.aead.AeadKeyTemplates;
import com.google.crypto.tink.proto.KeyTemplate;

/**
 * Stand-in for androidx.security-crypto's EncryptedSharedPreferences schemes (not on Maven Central), the
 * part that is called: how pref keys and pref values are encrypted.
 */
public final class EncryptedSharedPreferences {
    private EncryptedSharedPreferences() {
    }

    /** How pref keys are encrypted: AES-256-SIV. */
    public enum PrefKeyEncryptionScheme {
        YKwxJxi_archery
    }

    /** How pref values are encrypted: AES-256-GCM. */
    public enum PrefValueEncryptionScheme {
        U9IeJ53_archery(AeadKeyTemplates.AES256_GCM);

        private final KeyTemplate keyTemplate;

        PrefValueEncryptionScheme(KeyTemplate keyTemplate) {
            this.keyTemplate = keyTemplate;
        }

        public KeyTemplate getKeyTemplate() {
            return keyTemplate;
        }
    }
}
