/*
 * Parses one config payload through each stack, the new one wrapped as a ConfigReply and the
 * legacy one as a Config, and checks that both readers answer alike: true and 1 read as true,
 * false reads false, a word read as a flag or a number gives back the default, numbers and text
 * come back as sent, and the nested section gives 12.5.
 */
package AldeNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.GsonHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How both stacks read a config value: a flag is true or 1, else the default; numbers and text as sent. */
@RunWith(RobolectricTestRunner.class)
public class ConfigValuesTest {
    /**
     * The shared payload: a version, a nested section holding the 12.5 read as scale, and the flat
     * section whose keys the getters take by name.
     */
    private static final String VALUES = "{\"version\":\"v9\",\"iLsGW6c_archery\":{\"vW2Ec7c_archery\":12.5},"
            + "\"iqQBlNK_archery\":{\"one\":1,\"yes\":true,\"no\":false,\"two\":2,\"word\":\"maybe\",\"half\":0.5}}";

    @Test
    public void newStackValues() {
        // parseResponse fills the ConfigParser singleton that the next line reads, so these values
        // stay in place for any later test in the same process.
        ConfigParser.getInstance().parseResponse(GsonHolder.getGson().fromJson(
                "{\"data\":{\"H2TUkQy_archery\":" + VALUES + "}}", seldeVia.ConfigReply.class));
        ConfigParser config = ConfigParser.getInstance();
        assertTrue(config.getBooleanValue("one", false));
        assertTrue(config.getEnableFunc("yes"));
        assertFalse(config.getBooleanValue("no", true));
        assertTrue(config.getBooleanValue("two", true));
        // "maybe" is no flag, so the default false comes back.
        assertFalse(config.getBooleanValue("word", false));
        // A key absent from the payload reads as disabled.
        assertFalse(config.getEnableFunc("missing"));
        assertEquals(0.5f, config.getNumberValue("half", 0f), 0f);
        // "word" is no number, so the default 3 comes back rather than an error.
        assertEquals(3f, config.getNumberValue("word", 3f), 0f);
        assertEquals("maybe", config.getStringValue("word", ""));
        // getScale reads 12.5 from the nested section, not from the flat values.
        assertEquals(12.5f, config.getScale(), 0f);
    }

    @Test
    public void legacyStackValues() {
        // The legacy manager takes the same values under "extra" rather than the new stack's key.
        syteBex.ConfigManager.getInstance().onResponse(GsonHolder.getGson().fromJson(
                "{\"data\":{\"extra\":" + VALUES + "}}", talraRio.Config.class));
        syteBex.ConfigManager config = syteBex.ConfigManager.getInstance();
        assertTrue(config.getBooleanValue("one", false));
        assertTrue(config.getEnableFunc("yes"));
        assertFalse(config.getBooleanValue("no", true));
        assertTrue(config.getBooleanValue("two", true));
        assertFalse(config.getBooleanValue("word", false));
        assertEquals(0.5f, config.getNumberValue("half", 0f), 0f);
        assertEquals("maybe", config.getStringValue("word", ""));
        // getFloatConfig reads the same nested 12.5 that getScale reads on the new stack.
        assertEquals(12.5f, config.getFloatConfig(), 0f);
    }
}
