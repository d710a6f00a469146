/*
 * Turns a config reply into in-memory cached state and pushes parts of it to the ads manager and
 * to event-token setup, and also saves and reloads raw JSON sections through PrefUtil files.
 * parseResponse replaces the cached CachedConfig and AdNetworkInfo only when the reply carries
 * them. When the reply lacks a config, it falls back to the file through getCachedConfig, then
 * applies SDK priority, event tokens and icon ad config in that order. saveJsonFiles writes two
 * sections of the raw response text to files, and loadConfig and loadInfo read files back with
 * Gson. The getters for boolean, number and string values read one map in the cached config and
 * return the caller's default when a value is missing or unparseable.
 */
package AldeNor;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

import seldeVia.ConfigReply;

public class ConfigParser {
    private static final ConfigParser INSTANCE = new ConfigParser();

    public static  ConfigParser getInstance(){
        return INSTANCE;
    }
    /**
     * Null until parseResponse sets it or a lazy load succeeds; because loadConfig returns null
     * when there is no usable file, every getCachedConfig call retries the file until one loads.
     */
    private seldeVia.ConfigModels.CachedConfig cachedConfig = null;
    private  ConfigReply.AdNetworkInfo cachedInfo = null;

    /**
     * Holds the last non-empty decompressed network text; an empty result leaves the previous text
     * in place.
     */
    private String configText = "";
    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

    public void parseResponse(ConfigReply resp){
        // A reply with no data changes nothing, but resp itself must not be null.
        if(resp.data==null){
            return;
        }

        if(resp.data.H2TUkQy_archery!=null){
            seldeVia.ConfigModels.CachedConfig cacheConfig = new seldeVia.ConfigModels.CachedConfig();
            cacheConfig.H2TUkQy_archery = resp.data.H2TUkQy_archery;
            cacheConfig.xz4HFmQ_archery = resp.data.W0jCrnj_archery;

            this.cachedConfig = cacheConfig;
        }

        // Both fields must be non-empty, as in loadInfo; otherwise the earlier cachedInfo is kept.
        // The field is read directly here, so file-stored info is used only if getCachedInfo
        // already loaded it.
        if(resp.data.h7cppQP_archery!=null && (!TextUtils.isEmpty(resp.data.h7cppQP_archery.xz4HFmQ_archery)) && (!TextUtils.isEmpty(resp.data.h7cppQP_archery.zip))){
            this.cachedInfo = resp.data.h7cppQP_archery;
        }

        // The decompressed text is handed to setSdkPriority first; a non-empty IA77J9V_archery
        // value is passed to the same method later in this call.
        if(cachedInfo!=null && (!TextUtils.isEmpty(cachedInfo.zip))){
            String json = lanvaRo.PrefUtil.decompress(cachedInfo.zip);
            if(!TextUtils.isEmpty(json)){
                configText = json;
                GalteVik.AdsManager.getInstance().setSdkPriority(configText);
                if (lanvaRo.DeviceInfo.isDebug(AppGlobals.getContext())) {
                    Log.v(TAG, configText);
                }
            }
        }

        // Loads the config from file when this reply carried none.
        getCachedConfig();

        if(this.cachedConfig!=null
                && this.cachedConfig.H2TUkQy_archery!=null
                && this.cachedConfig.H2TUkQy_archery.ND2VTMe_archery!=null
                && !this.cachedConfig.H2TUkQy_archery.ND2VTMe_archery.isEmpty()
        ){
            // Builds one token per outer key, taking one fixed inner key. Example: outer "a"
            // mapped to inner {k: "x"} gives a to x, and an inner map without k gives a to null.
            // Any exception, such as a null inner map, skips setting tokens entirely.
            try{
                // Collect one value per entry of the nested maps
                Iterator<Map.Entry<String, Map<String, String>>> iterator = this.cachedConfig.H2TUkQy_archery.ND2VTMe_archery.entrySet().iterator();
                Map<String, String> defaultConfigOut = new HashMap<>();
                while (iterator.hasNext()){
                    Map.Entry<String, Map<String, String>> next = iterator.next();
                    defaultConfigOut.put(next.getKey(), next.getValue().get(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")));
                }
                if(!defaultConfigOut.isEmpty()){
                    com.appsflyer.AdjustEvents.setEventTokens(defaultConfigOut);
                }
            }
            catch (Exception ignored){

            }
        }

        if(this.cachedConfig!=null
                && this.cachedConfig.H2TUkQy_archery!=null
                && this.cachedConfig.H2TUkQy_archery.IA77J9V_archery!=null
                && !this.cachedConfig.H2TUkQy_archery.IA77J9V_archery.isEmpty()
        ){
            GalteVik.AdsManager.getInstance().setSdkPriority(this.cachedConfig.H2TUkQy_archery.IA77J9V_archery);
        }
        else{
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }

        if(this.cachedConfig!=null
                && this.cachedConfig.H2TUkQy_archery!=null
                && this.cachedConfig.H2TUkQy_archery.auGd4j5_archery!=null
                && !this.cachedConfig.H2TUkQy_archery.auGd4j5_archery.isEmpty()
        ){
            GalteVik.AdsManager.getInstance().setIconAdConfig(GsonHolder.getGson().toJson(this.cachedConfig.H2TUkQy_archery.auGd4j5_archery));
        }
        else{
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Each section is saved inside its own try, so a failure in the first still lets the second
     * run. The outer catch covers text that is not JSON or that lacks the data object, which
     * getJSONObject rejects.
     */
    public void saveJsonFiles(String response){
        try{
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonData = jsonObject.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

            try{
                // Both keys are checked up front so that getJSONObject and getString below do not
                // throw for a missing key.
                if(jsonData.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")) && jsonData.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))){

                    JSONObject adConfig = jsonData.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    String responseMd5 = jsonData.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    if(!TextUtils.isEmpty(responseMd5)){

                        // Saves a new two-entry object holding only the ad config and the string
                        // value, not the whole data object.
                        JSONObject toSaveData = new JSONObject();
                        toSaveData.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adConfig);
                        toSaveData.put(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), responseMd5);

                        String adConfigStr = toSaveData.toString();
                        if(!TextUtils.isEmpty(adConfigStr)){
                            lanvaRo.PrefUtil.saveFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adConfigStr, true);
                        }

                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

            try{
                if(jsonData.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))){
                    JSONObject adNetworks = jsonData.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                    if(adNetworks.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))
                            && adNetworks.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))
                            && !TextUtils.isEmpty(adNetworks.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")))){

                        // Saves the whole network object only when both keys exist and the checked
                        // string is non-empty.
                        String adNetworksStr = adNetworks.toString();
                        if(!TextUtils.isEmpty(adNetworksStr)){
                            lanvaRo.PrefUtil.saveFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), adNetworksStr, true);
                        }
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Lazy load; a successful parseResponse sets the field first, so the file is not read.
     */
    public seldeVia.ConfigModels.CachedConfig getCachedConfig(){
        if(this.cachedConfig==null){
            this.cachedConfig = loadConfig();
        }
        return this.cachedConfig;
    }

    public ConfigReply.AdNetworkInfo getCachedInfo(){
        if(this.cachedInfo==null){
            this.cachedInfo = loadInfo();
        }
        return this.cachedInfo;
    }

    /**
     * Returns 0 when the config, its H2TUkQy_archery part or iLsGW6c_archery is missing.
     */
    public float getScale(){
        getCachedConfig();
        if(this.cachedConfig!=null && this.cachedConfig.H2TUkQy_archery!=null&& this.cachedConfig.H2TUkQy_archery.iLsGW6c_archery!=null){
            return this.cachedConfig.H2TUkQy_archery.iLsGW6c_archery.vW2Ec7c_archery;
        }
        return 0.f;
    }

    /**
     * A parsed object without H2TUkQy_archery counts as absent and returns null.
     */
    private seldeVia.ConfigModels.CachedConfig loadConfig(){
        String json = lanvaRo.PrefUtil.loadFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), true);
        if(!TextUtils.isEmpty(json)){
            seldeVia.ConfigModels.CachedConfig config = GsonHolder.getGson().fromJson(json, seldeVia.ConfigModels.CachedConfig.class);
            if(config!=null
                    && config.H2TUkQy_archery!=null
            ){
                return config;
            }
        }
        return null;
    }

    /**
     * Uses the same acceptance rule as parseResponse: both fields must be non-empty.
     */
    private ConfigReply.AdNetworkInfo loadInfo(){
        String json = lanvaRo.PrefUtil.loadFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), true);
        if(!TextUtils.isEmpty(json)){
            ConfigReply.AdNetworkInfo info = GsonHolder.getGson().fromJson(json, ConfigReply.AdNetworkInfo.class);
            if(info!=null
                    && (!TextUtils.isEmpty(info.xz4HFmQ_archery))
                    && (!TextUtils.isEmpty(info.zip))
            ){
                return info;
            }
        }
        return null;
    }

    public boolean getEnableFunc(String funcName){
        return this.getBooleanValue(funcName, false);
    }

    /**
     * First accepts only "true" or "false" in any case, so "TRUE" gives true. Anything else is
     * caught and printed, then tried as a number: "1" or "1.0" gives true, while "0" and "2" give
     * defaultValue, not false. A non-numeric value such as "yes" also gives defaultValue.
     */
    public boolean getBooleanValue(String name, boolean defaultValue){
        seldeVia.ConfigModels.CachedConfig config = this.getCachedConfig();
        Map<String, ?> values = null;
        if(config!=null && config.H2TUkQy_archery!=null && config.H2TUkQy_archery.iqQBlNK_archery!=null){
            values = config.H2TUkQy_archery.iqQBlNK_archery;
        }
        if(values!=null && values.containsKey(name)){
            String value = values.get(name).toString();
            try{
                if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) throw new IllegalArgumentException(value);
                return Boolean.parseBoolean(value);
            }
            catch (Exception e){
                e.printStackTrace();
            }
            try{
                double dValue = Double.parseDouble(value);
                // Exact comparison, so with defaultValue true a stored "0" still returns true.
                if(dValue==1.d){
                    return true;
                }
                else{
                    return defaultValue;
                }
            }
            catch (Exception e2){
                e2.printStackTrace();
                return defaultValue;
            }
        }
        else{
            // Missing keys are only logged, with the key name appended.
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")+name);
            return defaultValue;
        }
    }

    /**
     * Numbers come from the value's text form. For example, "2.5" gives 2.5f, while "abc" prints a
     * trace and gives defaultValue.
     */
    public float getNumberValue(String name, float defaultValue){
        seldeVia.ConfigModels.CachedConfig config = this.getCachedConfig();
        Map<String, ?> values = null;
        if(config!=null && config.H2TUkQy_archery!=null && config.H2TUkQy_archery.iqQBlNK_archery!=null){
            values = config.H2TUkQy_archery.iqQBlNK_archery;
        }
        if(values!=null && values.containsKey(name)){
            String value = values.get(name).toString();
            try{
                return Float.parseFloat(value);
            }
            catch (Exception e){
                e.printStackTrace();
                return defaultValue;
            }
        }
        else{
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")+name);
            return defaultValue;
        }
    }

    /**
     * Any stored object is returned in its toString form; for example, a Double 1.0 gives "1.0",
     * not "1".
     */
    public String getStringValue(String name, String defaultValue){
        seldeVia.ConfigModels.CachedConfig config = this.getCachedConfig();
        Map<String, ?> values = null;
        if(config!=null && config.H2TUkQy_archery!=null && config.H2TUkQy_archery.iqQBlNK_archery!=null){
            values = config.H2TUkQy_archery.iqQBlNK_archery;
        }
        if(values!=null && values.containsKey(name)){
            try{
                return values.get(name).toString();
            }
            catch (Exception e){
                e.printStackTrace();
                return defaultValue;
            }
        }
        else{
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")+name);
            return defaultValue;
        }
    }
}
