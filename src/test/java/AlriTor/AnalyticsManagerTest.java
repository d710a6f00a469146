/*
 * Drives the AnalyticsManager singleton along three paths: a network change reaches only the bus
 * of the stack chosen by the SdkFlags.STACK system property, a funnel step on the first run
 * records two analytics events, and a prompt waits until the tracker says the game is ready, opens
 * its URL on OK, and after a cancel shows no more prompts in the run.
 */
package AlriTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import AlveRix.ActivityTracker;

import com.android.game.MainActivity;
import com.appsflyer.SdkFlags;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The facade: the new/legacy switch, the connection funnel, the prompt dialog. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    private final AnalyticsManager facade = AnalyticsManager.getInstance();

    @After
    public void newStack() {
        // Cleared after every test so the next one starts on the new stack, which an unset
        // property selects.
        System.clearProperty(SdkFlags.STACK);
    }

    @Test
    public void eachStackGetsTheEventsOnlyOnItsOwnBus() {
        final List<Object> fresh = new ArrayList<>();
        final List<Object> legacy = new ArrayList<>();
        // Both buses are process-wide singletons; each list records what its own bus delivers for
        // the one event subscribed.
        pD1wD3C_archery.EventBus.getInstance().subscribe((event, body) -> fresh.add(body),
                pD1wD3C_archery.BusEvent.SD38blf_archery);
        vBASLl7_archery.LegacyEventBus.getInstance().subscribe((event, body) -> legacy.add(body),
                vBASLl7_archery.LegacyBusEvent.NETWORK);

        // No property set: the change goes only to the new bus.
        facade.onNetworkChanged();
        assertEquals(1, fresh.size());
        assertTrue(legacy.isEmpty());

        // After the switch the new bus count stays at 1 while the legacy bus gets the change with
        // a Boolean as its data.
        System.setProperty(SdkFlags.STACK, "legacy");
        facade.onNetworkChanged();
        assertEquals(1, fresh.size());
        assertEquals(1, legacy.size());
        assertTrue(legacy.get(0) instanceof Boolean);
    }

    @Test
    public void aFunnelStepSendsItsEventAndOnTheFirstRunItsNewUserTwin() {
        // Setting up the activity runs the app's start; the first-run state must still hold after
        // it.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(facade.isFirstRun());
        MobclickAgent.RECORDED.clear();
        facade.onHandshakeStart();
        // Exactly two event calls, in this order: the step's own and its first-run twin.
        assertEquals(List.of("onEvent(\"\")", "onEvent(\"\")"), MobclickAgent.RECORDED);
    }

    @Test
    public void promptShowsOnceTheGameIsReadyAndOkOpensTheUrl() throws Exception {
        // The flag is private on a process-wide singleton, so reflection is the only way the test
        // can reset it.
        Field dismissed = DialogHelper.class.getDeclaredField("dismissed");
        dismissed.setAccessible(true);
        dismissed.setBoolean(DialogHelper.getInstance(), false); // a fresh app: no prompt was cancelled yet
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ready is a public field on the tracker singleton; with it false, showDialog builds no
        // dialog.
        ActivityTracker.getInstance().ready = false;
        facade.showDialog("A new bow is out", false, null, "https://example.com/bow");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ActivityTracker.getInstance().ready = true;
        // The same call once ready shows a dialog with the message as given.
        facade.showDialog("A new bow is out", false, null, "https://example.com/bow");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("A new bow is out", shadowOf(dialog).getMessage().toString());
        // The looper is idled after the click so whatever the click posted runs before the started
        // intent is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://example.com/bow", page.getDataString());

        // cancelled without exit: no more prompts in this run
        facade.showDialog("A new bow is out", false, null, "https://example.com/bow");
        // Cancelling, rather than pressing OK, is what stops the later call from showing anything.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // reset clears the latest dialog, so a null afterwards means the last showDialog built
        // none.
        ShadowAlertDialog.reset();
        facade.showDialog("A new bow is out", false, null, "https://example.com/bow");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
