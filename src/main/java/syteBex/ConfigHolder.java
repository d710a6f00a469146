/*
 * Keeps the latest Config.Params in a process-wide singleton and answers reads from it, with
 * fallbacks for when nothing has been saved yet. saveConfig stores the object in memory and
 * persists config.header.name to preferences, but only while that preference is still empty.
 * getSavedKey can therefore still return a value from storage before any config reaches memory in
 * this process.
 */
package syteBex;

import android.text.TextUtils;

import com.appsflyer.AppGlobals;

import talraRio.Config;

/**
 * 保存并提供最新的配置，配置更新请调用 saveConfig()
 *
 */
public class ConfigHolder {

    private static ConfigHolder instance = new ConfigHolder();
    /**
     * Null until saveConfig runs, which is why every getter checks it first.
     */
    private Config.Params config;

    public static ConfigHolder getInstance() {
        return instance;
    }

    /**
     * 保存一个最新的config
     */
    public void saveConfig(Config.Params config) {
        try {
            this.config = config;

            String key = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
            // Writes only when the stored value is empty, so the first header name persisted is
            // kept across later saves.
            if (TextUtils.isEmpty(lanvaRo.PrefUtil.getByKey(AppGlobals.getContext(), key, ""))) {
                lanvaRo.PrefUtil.putAndCommitKey(AppGlobals.getContext(), key, config.header.name);
            }

        } catch (Exception e) {
            // A null config or header throws here and is only logged, and the in-memory field has
            // already been replaced by then.
            e.printStackTrace();
        }
    }

    public Config.Params getConfig() {
        return config;
    }

    /**
     * 获取配置中的 到期时间
     */
    public long getExpiry() {
        if (config != null) {
            return getConfig().timestamp;
        } else {
            return 0L;
        }
    }

    /**
     * 获取配置中的token
     */
    public String getToken() {
        if (config != null) {
            return getConfig().name;
        } else {
            return "";
        }
    }

    /**
     * With a config in memory this returns its current header name, which can differ from the one
     * persisted earlier.
     */
    public String getSavedKey() {
        if (config != null) {
            return config.header.name;
        } else {
            String key = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
            return lanvaRo.PrefUtil.getByKey(AppGlobals.getContext(), key, "");
        }
    }

    public Config.Request getExtraConfig() {
        if (config != null && config.request != null) {
            return config.request;
        }

        return null;
    }

}
