/*
 * Encrypts and decrypts strings with a Tink AEAD whose keyset lives in shared preferences and is
 * protected by an Android Keystore master key. A single lazily created instance holds the
 * primitive. Output is Base64 text, and decryption must be given the same associated data that was
 * used for encryption.
 */
package TalroVan;

import androidx.security.crypto.MasterKeys;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.aead.AeadFactory;
import com.google.crypto.tink.config.TinkConfig;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;
import com.google.crypto.tink.subtle.Base64;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

/**
 * Aead 加密
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class TinkAeadCipher {

    private static final String PREF_NAME_PREFIX = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    private static final String MASTER_KEY_PREFIX = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    private static TinkAeadCipher instance;
    private final Aead aead;
    private final String packageName;

    /**
     * Synchronized lazy singleton. Only the first caller's context is used, and later contexts are
     * ignored.
     */
    public static synchronized TinkAeadCipher getInstance(Context context) throws GeneralSecurityException, IOException {
        if (instance == null) {
            instance = new TinkAeadCipher(context);
        }
        return instance;
    }

    /**
     * Registers Tink, fetches or creates the keystore master key, then loads or generates the
     * keyset stored under names built from a prefix plus the package name. Any failure propagates
     * as GeneralSecurityException or IOException.
     */
    private TinkAeadCipher(Context context) throws GeneralSecurityException, IOException {
        TinkConfig.register();
        this.packageName = context.getPackageName();
        // MasterKeys.getOrCreate returns the alias of an AES-256-GCM key in the Android Keystore,
        // creating the key on first use.
        String masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
        EncryptedSharedPreferences.PrefKeyEncryptionScheme scheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.YKwxJxi_archery;
        // The keyset is encrypted with the master key named by its URI. Changing the preference
        // names or the URI prefix makes the stored keyset unreachable and leads to a new one, so
        // earlier ciphertexts can no longer be decrypted.
        KeysetHandle keyHandle = (new AndroidKeysetManager.Builder()).withKeyTemplate(EncryptedSharedPreferences.PrefValueEncryptionScheme.U9IeJ53_archery.getKeyTemplate()).withSharedPref(context, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + context.getPackageName(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + context.getPackageName()).withMasterKeyUri(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + masterKey).build().getKeysetHandle();
        this.aead = AeadFactory.getPrimitive(keyHandle);
    }

    public String encrypted(String content, String aad) throws GeneralSecurityException {
        byte[] byteContent = content.getBytes(StandardCharsets.UTF_8);
        // A null or empty aad both become null, meaning no associated data. These two cases are
        // interchangeable between encryption and decryption.
        byte[] aadb = TextUtils.isEmpty(aad) ? null : aad.getBytes(StandardCharsets.UTF_8);
        byte[] data = this.aead.encrypt(byteContent, aadb);
        return Base64.encode(data);
    }

    public String decrypted(String content, String aad) throws GeneralSecurityException {
        // The input must be Base64 of the bytes produced by encrypted.
        byte[] byteContent = Base64.decode(content, Base64.DEFAULT);
        byte[] aadb = TextUtils.isEmpty(aad) ? null : aad.getBytes(StandardCharsets.UTF_8);
        // Throws GeneralSecurityException if the ciphertext was altered, came from another keyset,
        // or was paired with different associated data.
        byte[] data = this.aead.decrypt(byteContent, aadb);
        ByteBuffer buffer = ByteBuffer.wrap(data);
        return StandardCharsets.UTF_8.decode(buffer).toString();
    }
}
