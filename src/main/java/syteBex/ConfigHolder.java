package syteBex;

import android.text.TextUtils;

import com.appsflyer.M6TLsDH_archery_2;

import talraRio.elvoZo_2;

/**
 * 保存并提供最新的配置，配置更新请调用 saveConfig()
 *
 */
public class ConfigHolder {

    private static ConfigHolder instance = new ConfigHolder();
    private elvoZo_2.GalteVik_2 config;

    public static ConfigHolder getInstance() {
        return instance;
    }

    /**
     * 保存一个最新的config
     */
    public void saveConfig(elvoZo_2.GalteVik_2 config) {
        try {
            this.config = config;

            String key = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
            if (TextUtils.isEmpty(lanvaRo.GalteVik_2.getByKey(M6TLsDH_archery_2.getContext(), key, ""))) {
                lanvaRo.GalteVik_2.putAndCommitKey(M6TLsDH_archery_2.getContext(), key, config.FY55eBq_archery.gvWCbTv_archery);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public elvoZo_2.GalteVik_2 getConfig() {
        return config;
    }

    /**
     * 获取配置中的 到期时间
     */
    public long getExpiry() {
        if (config != null) {
            return getConfig().d6BbjwQ_archery;
        } else {
            return 0L;
        }
    }

    /**
     * 获取配置中的token
     */
    public String getToken() {
        if (config != null) {
            return getConfig().bBn9zBW_archery;
        } else {
            return "";
        }
    }

    public String getSavedKey() {
        if (config != null) {
            return config.FY55eBq_archery.gvWCbTv_archery;
        } else {
            String key = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
            return lanvaRo.GalteVik_2.getByKey(M6TLsDH_archery_2.getContext(), key, "");
        }
    }

    public elvoZo_2.YzfeXuH_archery_2 getExtraConfig() {
        if (config != null && config.GTGMGQa_archery != null) {
            return config.GTGMGQa_archery;
        }

        return null;
    }

}
