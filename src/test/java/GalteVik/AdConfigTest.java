/*
 * Checks that AdsManager takes the SDK priority list and the icon ad config only once. AdsManager
 * is a process-wide singleton, so forget() clears its private loaded flags by reflection before
 * the calls. printed() captures what each call writes to System.out. The test uses ads, printed
 * and rewardedSources from AdsTestBase but never calls start().
 */
package GalteVik;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import seldeVia.ConfigModels.SdkPriority;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest extends AdsTestBase {

    /** The facade is process-wide: forgets what an earlier test gave it. */
    private void forget(String loaded) throws Exception {
        Field field = AdsManager.class.getDeclaredField(loaded);
        field.setAccessible(true);
        // The flag is set on the shared instance from AdsManager.getInstance(), so the reset
        // reaches whatever an earlier test left loaded.
        field.setBoolean(ads, false);
    }

    @Test
    public void theRewardedAndIconPrioritiesAndTheIconConfigFromRemoteConfigAreTakenOnce() throws Exception {
        forget("sdkPriorityLoaded");
        forget("iconAdConfigLoaded");
        SdkPriority entry = new SdkPriority();
        entry.put("name", "max");
        // the config's keys are hidden strings (all ""): one list is both the video and the icon list
        String printed = printed(() -> ads.setSdkPriority(singletonMap("", asList(entry, entry))));
        assertEquals(2, rewardedSources().size());
        assertTrue(printed, printed.contains("[misc] setSdkPriority [{name=max}, {name=max}]"));
        // A second priority list is ignored once loaded: the rotation keeps two sources, not one.
        ads.setSdkPriority(singletonMap("", asList(entry)));
        assertEquals(2, rewardedSources().size());

        assertTrue(printed(() -> ads.setIconAdConfig("{\"\":[{\"code\":\"icon1\"}]}")).contains("[misc] setIconAdConfig"));
        // The second icon config is ignored, so nothing about setIconAdConfig is printed.
        assertFalse(printed(() -> ads.setIconAdConfig("{\"\":[{\"code\":\"icon2\"}]}")).contains("[misc] setIconAdConfig"));
    }
}
