package AldeNor;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;

import seldeVia.seldeVia_2;

public class ConfigManager {
    private static ConfigManager INSTANCE = new ConfigManager();
    public static ConfigManager getInstance(){
        return INSTANCE;
    }

    private seldeVia_2.alteFen_2 responseData;
    private seldeVia_2.GalteVik_2 remoteConfig = null;


    public void saveResponse(seldeVia_2.alteFen_2 resp){
        this.responseData = resp;
        if(TextUtils.isEmpty(lanvaRo.PrefUtil.getByKey(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), ""))){
            lanvaRo.PrefUtil.putAndCommitKey(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), resp.R2MXMOa_archery);
        }
    }

    public seldeVia_2.alteFen_2 getConfigResponse(){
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
        return lanvaRo.PrefUtil.getByKey(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), "");
    }

    public void setRemoteConfig(seldeVia_2.GalteVik_2 config){
        this.remoteConfig = config;
    }
    public seldeVia_2.GalteVik_2 getRemoteConfig(){
        return remoteConfig;
    }

    public String getDataJson(){
        if(responseData!=null && responseData.Z6hH9Ju_archery!=null){
            return GsonHolder.getGson().toJson(responseData.Z6hH9Ju_archery);
        }
        return pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
    }
}
