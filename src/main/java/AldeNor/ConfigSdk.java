package AldeNor;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;

import seldeVia.ArcheryLoader;
import seldeVia.seldeVia_2;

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
            seldeVia_2 resp = GsonHolder.getGson().fromJson(raw, seldeVia_2.class);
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
        seldeVia_2 cached = new seldeVia_2();
        cached.data = new seldeVia_2.alteFen_2();
        ConfigParser.getInstance().parseResponse(cached);
    }

    private ArcheryLoader.Config info() {
        return alteFen_2.MJwTHUY_archery().rD6NIun_archery;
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
