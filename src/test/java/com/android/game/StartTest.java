/*
 * Boots the app under Robolectric and checks that the shared holders point at the running
 * application, a main-looper handler and one Gson instance, and that MainActivity comes up with
 * its container attached.
 */
package com.android.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void applicationAndActivityComeUpWithTheHoldersSet() {
        assertSame(RuntimeEnvironment.getApplication(), AppGlobals.getContext());
        assertSame(Looper.getMainLooper(), AppGlobals.getHandler().getLooper());
        // The same instance comes back from both calls, so the Gson is held once rather than built
        // per call.
        assertSame(GsonHolder.getGson(), GsonHolder.getGson());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getContainer().getParent());
    }
}
