package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.game.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ad SDK helper: SDK start and ad revenue reach the registered listener by event name. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest {
    @Test
    public void sdkStartAndAdRevenueReachTheListenerByName() {
        List<String> events = new ArrayList<>();
        // the start's Activity starts the ad SDK
        Robolectric.buildActivity(MainActivity.class).setup();
        AdSdkHelper.setListener(events::add);
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdSdkHelper.reportAdRevenue("{\"network\":\"StandIn\",\"revenue\":0.001}");
        assertEquals(Arrays.asList(AdSdkHelper.EVENT_SDK_INITIALIZED, AdSdkHelper.EVENT_AD_REVENUE), events);
    }
}
