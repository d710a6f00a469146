/*
 * Drives InstallReferrerHelper with a referrer supplied through a system property, which the
 * InstallReferrerClient in use reads. A non-empty referrer must reach the listener and be recorded
 * as a MobclickAgent event, and with no referrer set nothing may reach the listener.
 */
package evtaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerHelperTest {
    private final List<String> received = new ArrayList<>();

    /**
     * The helper is a singleton shared across tests, so both its listener and the property are
     * cleared after each one.
     */
    @After
    public void clearReferrer() {
        System.clearProperty(InstallReferrerClient.REFERRER);
        InstallReferrerHelper.getInstance().setListener(null);
    }

    @Test
    public void referrerIsReadAndReported() {
        shadowOf(Looper.getMainLooper()).idle();
        String referrer = "utm_source=google&utm_medium=cpc";
        System.setProperty(InstallReferrerClient.REFERRER, referrer);
        MobclickAgent.RECORDED.clear();
        InstallReferrerHelper.getInstance().setListener(received::add);
        InstallReferrerHelper.getInstance().init(RuntimeEnvironment.getApplication());
        // The referrer is delivered through main-looper work, so the looper is run before anything
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(referrer), received);
        assertTrue(MobclickAgent.RECORDED.stream().anyMatch(c -> c.startsWith("onEvent(\"\", {")));
    }

    @Test
    public void anEmptyReferrerIsNotReported() {
        InstallReferrerHelper.getInstance().setListener(received::add);
        InstallReferrerHelper.getInstance().init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), received);
    }
}
