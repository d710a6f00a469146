/*
 * Keeps the latest config reply data and remote config in one shared instance, with getters that
 * fall back when no reply has been saved yet. saveResponse stores the reply in memory and also
 * writes its R2MXMOa_archery value to preferences, but only while that preference entry is still
 * empty. getKey reads the in-memory reply first and the preference second, so the key is available
 * before any reply arrives. getAppId and getDataJson return fixed fallback strings when there is
 * no data.
 */
package AldeNor;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;

import seldeVia.ConfigReply;

public class ConfigManager {
    private static ConfigManager INSTANCE = new ConfigManager();
    public static ConfigManager getInstance(){
        return INSTANCE;
    }

    private ConfigReply.Data responseData;
    private ConfigReply.RemoteConfig remoteConfig = null;


    public void saveResponse(ConfigReply.Data resp){
        this.responseData = resp;
        // Only an empty stored value is overwritten, so after the first non-empty write later
        // replies change just the in-memory copy, and getKey then returns the newer in-memory
        // value.
        if(TextUtils.isEmpty(lanvaRo.PrefUtil.getByKey(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), ""))){
            lanvaRo.PrefUtil.putAndCommitKey(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), resp.R2MXMOa_archery);
        }
    }

    public ConfigReply.Data getConfigResponse(){
        return this.responseData;
    }

    public String getAppId(){
        if(responseData!=null){
            return getConfigResponse().j8NTLfF_archery;
        }
        return "";
    }

    public String getKey(){
        if(responseData!=null){
            return responseData.R2MXMOa_archery;
        }
        // Reached before any saveResponse call, for example right after a restart.
        return lanvaRo.PrefUtil.getByKey(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
    }

    public void setRemoteConfig(ConfigReply.RemoteConfig config){
        this.remoteConfig = config;
    }
    public ConfigReply.RemoteConfig getRemoteConfig(){
        return remoteConfig;
    }

    public String getDataJson(){
        if(responseData!=null && responseData.Z6hH9Ju_archery!=null){
            // The Gson serialization runs again on every call; nothing is cached.
            return GsonHolder.getGson().toJson(responseData.Z6hH9Ju_archery);
        }
        return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    }
}
