package TalroVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ciphers' names are hidden strings (""): AES finds no charset, cipher or key algorithm, and Tink's
 * keyset manager refuses the master key's URI. Both fail closed: nothing is stored in the clear.
 */
@RunWith(RobolectricTestRunner.class)
public class CryptoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void withHiddenCipherNamesNothingIsEncryptedOrStoredInTheClear() throws Exception {
        assertNull(AesUtil.encrypt("gold 10", "a-sixteen-char-k"));
        try {
            TinkAeadCipher.getInstance(context);
            fail("Tink started without a keystore URI");
        } catch (IllegalArgumentException expected) {
            // "key URI must start with android-keystore://"
        }

        lanvaRo.PrefUtil.putAndCommitKey(context, "h3.token", "gold 10");
        assertEquals("", lanvaRo.PrefUtil.getByKey(context, "h3.token", ""));
        lanvaRo.PrefUtil.saveFile(context, "h3-secret", "gold 10", true);
        assertEquals("", lanvaRo.PrefUtil.loadFile(context, "h3-secret", true));
    }
}
