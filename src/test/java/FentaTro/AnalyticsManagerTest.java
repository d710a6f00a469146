/*
 * Tests AnalyticsManager's static facade through UploadQueue, which reads the active uploader's
 * private queue by reflection. Before each test the static tracker is nulled and
 * MobclickAgent.RECORDED is emptied, so init picks its uploader anew and only this test's Umeng
 * calls are seen. The cases cover which uploader an app key selects, the order and shape of queued
 * requests, dropping while disabled, and the login notice to Umeng. The last case covers
 * EventUploader's batching at ten requests or on an urgent one.
 */
package FentaTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    private Application app;

    @Before
    public void forgetUploader() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // tracker is a static field, so without this reset the uploader an earlier test created
        // would still be in place.
        UploadQueue.reset();
        MobclickAgent.RECORDED.clear();
    }

    @Test
    public void withAnAppKeyEventsQueueInOrderForTheAppKeyUploader() throws Exception {
        // Logged before init, this event is not queued: the five entries checked below hold none
        // for before_init.
        AnalyticsManager.logEvent("before_init", 1);
        AnalyticsManager.init(app, "demo-key");
        assertFalse(AnalyticsManager.isLoginUpload());
        assertEquals("AppKeyUploader", UploadQueue.uploader());

        AnalyticsManager.logEvent("level_up", 3);
        AnalyticsManager.logEvent("shop", "open");
        AnalyticsManager.logEvent("shot", Collections.<String, Object>singletonMap("bow", "gold"));
        AnalyticsManager.setJsonProperty("reward", "{\"gold\":5}");
        AnalyticsManager.setProperty("vip", "2");
        // An empty event name adds no entry, so six calls after init give five entries, yet the
        // name still goes to MobclickAgent as onEvent("").
        AnalyticsManager.logEvent("", 1);

        List<JSONObject> queue = UploadQueue.pending();
        assertEquals(5, queue.size());
        // Entries stay in call order, and each kind has its own fields: a level event carries
        // "level", a label event "label", and a map event "attrs".
        assertEquals("level level_up 3", queue.get(0).getString("type") + " " + queue.get(0).getString("id") + " " + queue.get(0).getInt("level"));
        assertEquals("label shop open", queue.get(1).getString("type") + " " + queue.get(1).getString("id") + " " + queue.get(1).getString("label"));
        assertEquals("gold", queue.get(2).getJSONObject("attrs").getString("bow"));
        // setJsonProperty parses its string, so gold is read back as the int 5 from "body" rather
        // than as text.
        assertEquals(5, queue.get(3).getJSONObject("body").getInt("gold"));
        assertEquals("property vip 2", queue.get(4).getString("type") + " " + queue.get(4).getString("key") + " " + queue.get(4).getString("value"));
        assertTrue(MobclickAgent.RECORDED.contains("onEvent(\"\")"));
    }

    @Test
    public void disabledUploaderDropsEventsAndFlushQueuesAMarker() throws Exception {
        AnalyticsManager.init(app, "demo-key");
        AnalyticsManager.setEnabled(false);
        AnalyticsManager.logEvent("while_off", 1);
        AnalyticsManager.setEnabled(true);
        AnalyticsManager.flush();

        List<JSONObject> queue = UploadQueue.pending();
        // The event logged while disabled is dropped, so flush's marker of type "flush" is the
        // only entry.
        assertEquals(1, queue.size());
        assertEquals("flush", queue.get(0).getString("type"));
    }

    @Test
    public void loginIsAnnouncedToUmengAndRefusedWithoutAnId() throws Exception {
        AnalyticsManager.init(app, "demo-key");
        // A login with an empty id is refused, so of the two calls only the "42" one yields an
        // onEvent carrying the URL, hence the count of one.
        AnalyticsManager.onLoginSuccess("", "http://127.0.0.1:1/");
        AnalyticsManager.onLoginSuccess("42", "http://127.0.0.1:1/");
        // Running the main looper lets any work that onLoginSuccess posted there finish before the
        // recorded calls are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, MobclickAgent.RECORDED.stream().filter(c -> c.startsWith("onEvent(\"\", \"http")).count());
        assertTrue(MobclickAgent.RECORDED.contains("onEvent(\"\", \"http://127.0.0.1:1/\")"));
    }

    @Test
    public void loginUploaderSendsAtTenQueuedOrAtOnceWhenUrgent() throws Exception {
        // getPrefs is private in lanvaRo.PrefUtil; its preferences are cleared so the new
        // EventUploader starts without stored state from earlier runs.
        Method prefs = lanvaRo.PrefUtil.class.getDeclaredMethod("getPrefs", Context.class);
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.invoke(null, app)).edit().clear().commit();
        EventUploader uploader = new EventUploader();

        for (int i = 1; i <= 9; i++) {
            uploader.addRequest("", new xdayFdX_archery.LevelEvent("e" + i, i), false);
        }
        // Nine non-urgent requests stay below the batch size, so pendingCount counts each one: 9.
        assertEquals(9, UploadQueue.field(EventUploader.class, uploader, "pendingCount"));
        uploader.addRequest("", new xdayFdX_archery.LevelEvent("e10", 10), false);
        // The tenth request reaches the batch size of ten, which triggers a send and resets
        // pendingCount to 0.
        assertEquals(0, UploadQueue.field(EventUploader.class, uploader, "pendingCount"));
        uploader.addRequest("", new xdayFdX_archery.LabelEvent("urgent", "now"), true);
        // An urgent request is sent at once and is not counted, so pendingCount stays 0.
        assertEquals(0, UploadQueue.field(EventUploader.class, uploader, "pendingCount"));
        // pendingRequests still holds all eleven requests: sending resets the counter but, as this
        // check shows, leaves the list filled.
        assertEquals(11, ((List<?>) UploadQueue.field(EventUploader.class, uploader, "pendingRequests")).size());
    }
}
