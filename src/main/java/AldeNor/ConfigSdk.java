package AldeNor;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;

import seldeVia.ArcheryLoader;
import seldeVia.ConfigReply;

/**
 * The new stack's config: takes the config the server sends with the login reply (parse, cache, hand
 * out), applies the cached config at the game's start, and reads the per-user values the server pushes.
 */
public class ConfigSdk {
    private static final ConfigSdk INSTANCE = new ConfigSdk();

    /** The interstitial probability (percent) while the server has sent none. */
    static final float DEFAULT_RATIO = 100f;

    public static ConfigSdk getInstance() {
        return INSTANCE;
    }

    /** The login reply: its data is the config reply. */
    public void onResponse(String raw) {
        try {
            ConfigReply resp = GsonHolder.getGson().fromJson(raw, ConfigReply.class);
            if (resp == null || resp.data == null) {
                return;
            }
            ConfigParser.getInstance().parseResponse(resp);
            ConfigParser.getInstance().saveJsonFiles(raw);
            ConfigManager.getInstance().saveResponse(resp.data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Before the game gets its first values: applies the cached config when no reply came yet. */
    public void sync() {
        if (ConfigManager.getInstance().getConfigResponse() != null) {
            return;
        }
        ConfigReply cached = new ConfigReply();
        cached.data = new ConfigReply.Data();
        ConfigParser.getInstance().parseResponse(cached);
    }

    private ArcheryLoader.Config info() {
        return UserInfoHolder.getInstance().config;
    }

    public boolean isReady() {
        return info() != null && info().enabled;
    }

    public String getVersion() {
        return info() != null && !TextUtils.isEmpty(info().label) ? info().label : "";
    }

    public float getRatio() {
        return info() != null && info().ratio >= 0 ? info().ratio : DEFAULT_RATIO;
    }
}
