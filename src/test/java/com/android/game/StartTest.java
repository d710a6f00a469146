package com.android.game;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.appsflyer.KAbVpLx_archery_2;
import com.appsflyer.M6TLsDH_archery_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void applicationAndActivityComeUpWithTheHoldersSet() {
        assertSame(RuntimeEnvironment.getApplication(), M6TLsDH_archery_2.getContext());
        assertSame(Looper.getMainLooper(), M6TLsDH_archery_2.getHandler().getLooper());
        assertSame(KAbVpLx_archery_2.K7x0luC_archery(), KAbVpLx_archery_2.K7x0luC_archery());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getContainer().getParent());
    }
}
