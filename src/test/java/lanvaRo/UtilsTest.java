/*
 * Exercises the utility classes directly on the Robolectric application. It covers three pref
 * helpers that write typed values and read them back, file save and load, deflate compression, the
 * hex suffix check, the package name and version, and the Analytics wrappers, whose calls are
 * counted in MobclickAgent.RECORDED.
 */
package lanvaRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Prefs, files, deflate text, device info and the Umeng wrappers, as the SDK's other parts call them. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void prefsKeepWhatIsStored() {
        PrefUtil.putAndCommitKey(context, "h3.count", 7L);
        PrefUtil.putAndCommitKey(context, "h3.flag", true);
        // Three helper classes go through the same putAndCommitKey and getByKey calls, and each
        // reads back what it stored.
        VelveFen.PrefsUtil.putAndCommitKey(context, "h3.name", "gold");
        GalleVex.AppUtils.putAndCommitKey(context, "h3.other", "silver");

        assertEquals(7L, PrefUtil.getByKey(context, "h3.count", 0L));
        assertTrue(PrefUtil.getByKey(context, "h3.flag", Boolean.FALSE));
        assertEquals("gold", VelveFen.PrefsUtil.getByKey(context, "h3.name", ""));
        assertEquals("silver", GalleVex.AppUtils.getByKey(context, "h3.other", ""));
        // A null context yields the default instead of throwing.
        assertEquals(-1L, PrefUtil.getByKey(null, "h3.count", -1L));
        assertEquals("bronze", PrefUtil.getByKey(context, "h3.never", "bronze")); // a key never stored gives its default
    }

    @Test
    public void filesSaveAndLoadAndAMissingFileLoadsAsNull() {
        PrefUtil.saveFile(context, "h3-scores", "gold 10", false);

        assertEquals("gold 10", PrefUtil.loadFile(context, "h3-scores", false));
        assertNull(PrefUtil.loadFile(context, "h3-missing", false));
    }

    @Test
    public void deflatedTextInflatesBackAndBadInputGivesNull() {
        String text = "{\"arrows\":100,\"bow\":\"golden\"}";
        String zip = PrefUtil.compress(text);

        assertEquals(text, PrefUtil.decompress(zip));
        // Input that is valid Base64 but not deflate output makes decompress return null rather
        // than throw.
        assertNull(PrefUtil.decompress("bm90IGRlZmxhdGU="));
    }

    @Test
    public void shardSuffixesAreAtMostTwoLowerCaseHexDigits() {
        // Zero to two lower-case hex digits pass, the empty string included; three digits, a
        // non-hex letter and upper case fail.
        assertTrue(DeviceInfo.isValidHex(""));
        assertTrue(DeviceInfo.isValidHex("0f"));
        assertFalse(DeviceInfo.isValidHex("abc"));
        assertFalse(DeviceInfo.isValidHex("g"));
        assertFalse(DeviceInfo.isValidHex("A"));
    }

    @Test
    public void packageNameAndVersionAreTheManifests() {
        assertEquals(context.getPackageName(), DeviceInfo.getPackageName(context));
        assertEquals("1.0", DeviceInfo.getVerName(context));
        assertEquals(1, DeviceInfo.getVerCode(context));
    }

    @Test
    public void eventValuesOutsideTheRangeAndUnfinishedTimersAreNotSent() {
        MobclickAgent.RECORDED.clear();
        // Of the values 5, 10 and 0 against a bound of 10, only 5 is recorded, so both 0 and the
        // bound itself fall outside the accepted range.
        Analytics.onEventValueInRange(context, "h3.shot", null, 5, 10);
        Analytics.onEventValueInRange(context, "h3.shot", null, 10, 10);
        Analytics.onEventValueInRange(context, "h3.shot", null, 0, 10);
        assertEquals(1, MobclickAgent.RECORDED.size());

        // Ending an event that was never begun returns 0 and records nothing.
        assertEquals(0, Analytics.endEvent(context, "h3.never-begun"));
        assertEquals(1, MobclickAgent.RECORDED.size());
    }
}
