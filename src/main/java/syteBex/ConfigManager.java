/*
 * Caches a business config, taken from a network response or from a file written by saveFromJson,
 * and answers typed lookups against its key-value map. onResponse replaces the cache when the
 * response carries extra data, then calls getConfig so the file fills a still-empty cache. Only
 * when that cache has a non-null version does it push event tokens and ad settings to other
 * components. Each getter goes through getConfig, so the first lookup in a process may read the
 * file.
 */
package syteBex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;

import talraRio.Config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {

	private static final ConfigManager INSTANCE = new ConfigManager();
	private static String TAG = "";
	private seldeVia.ConfigModels.BusinessConfig cachedConfig = null; // 缓存的业务配置
	private String value = "";

	static {
		TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
	}

	public static ConfigManager getInstance() {
		return INSTANCE;
	}

	public void onResponse(Config response) {
		if (null == response.data) {
			return;
		}

		if (response.data.extra != null) {
			cachedConfig = response.data.extra;
		}
		// Lets a response without extra data still use the persisted config for the steps below.
		getConfig();
		if(cachedConfig != null && cachedConfig.version != null){
			try {
				// Each outer key is mapped to one inner value, and a missing inner key stores
				// null. A null inner map throws, and the catch then skips the whole token update.
				Iterator<Map.Entry<String, Map<String, String>>> iterator = cachedConfig.ND2VTMe_archery.entrySet().iterator();
				Map<String,String>  defaultConfigOut = new HashMap<String, String>();
				while (iterator.hasNext()) {
					Map.Entry<String, Map<String, String>> next = iterator.next();
					defaultConfigOut.put(next.getKey(),next.getValue().get(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")));
				}
				if(!defaultConfigOut.isEmpty()){
					com.appsflyer.AdjustEvents.setEventTokens(defaultConfigOut);
				}
			}catch (Exception ignore){ }
		}
		if(cachedConfig != null && cachedConfig.version != null){
			// The first non-empty list wins; the second is used only when the first is null or
			// empty.
			if(cachedConfig.uoX102W_archery!= null && !cachedConfig.uoX102W_archery.isEmpty()){
				GalteVik.AdsManager.getInstance().setSdkPriority(cachedConfig.uoX102W_archery);
			}else if(cachedConfig.IA77J9V_archery!= null && !cachedConfig.IA77J9V_archery.isEmpty()){
				GalteVik.AdsManager.getInstance().setSdkPriority(cachedConfig.IA77J9V_archery);
			}
			if(cachedConfig.auGd4j5_archery!= null && !cachedConfig.auGd4j5_archery.isEmpty()){
				GalteVik.AdsManager.getInstance().setIconAdConfig(GsonHolder.getGson().toJson(cachedConfig.auGd4j5_archery));
			}else{
				Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
			}
		}else{
			Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
		}
	}

	public void saveFromJson(String json) {
		try {
			// The business object is written to file only when it holds a particular key with a
			// non-empty string value. Parse errors at either level are only logged.
			JSONObject responseData =  new JSONObject(json).getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
			try {
				if (responseData.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
					JSONObject business = responseData.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
					if(business.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))){
						if(!TextUtils.isEmpty(business.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")))){
							String businessJson = business.toString();
							if (!TextUtils.isEmpty(businessJson)) {
								// The cache is not touched here, so a cache that is already
								// non-null keeps serving the old data and the file is read only
								// when the cache is empty.
								lanvaRo.PrefUtil.saveFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), businessJson,true);
							}
						}
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the file only while the cache is null; once filled, later file writes are not picked
	 * up.
	 */
	public seldeVia.ConfigModels.BusinessConfig getConfig() {
		if (cachedConfig == null) {
			cachedConfig = loadConfigFromFile();
		}
		return cachedConfig;
	}

	/**
	 * Returns 0 when there is no config or the nested object is null.
	 */
	public float getFloatConfig() {
		try {
			getConfig();
			if(cachedConfig != null){
				if(cachedConfig.iLsGW6c_archery != null){
					return cachedConfig.iLsGW6c_archery.vW2Ec7c_archery;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0.0F;
	}

	private seldeVia.ConfigModels.BusinessConfig loadConfigFromFile() {
		//-- load file
		String configJson = lanvaRo.PrefUtil.loadFile(AppGlobals.getContext(), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), true);
		if (!TextUtils.isEmpty(configJson)) {
			//-- parse config
			seldeVia.ConfigModels.BusinessConfig config = GsonHolder.getGson().fromJson(configJson, seldeVia.ConfigModels.BusinessConfig.class);
			// A config without a version is treated as absent, so getConfig tries the file again
			// on the next call.
			if (null != config && config.version != null) {
				return config;
			}
		}

		return null;
	}

	public boolean getEnableFunc(String funcName) {
		return getBooleanValue(funcName, false);
	}

	/**
	 * A "true" or "false" value in any letter case is used as is. Other values are parsed as
	 * numbers: exactly 1.0 gives true, so "1" is true, while "0" or "2" give defaultValue, and
	 * non-numeric text also gives defaultValue.
	 */
	public boolean getBooleanValue(String key, boolean defaultValue) {
		seldeVia.ConfigModels.BusinessConfig config = getConfig();
		Map values = null;

		if (null != config && null != config.iqQBlNK_archery) {
			values = config.iqQBlNK_archery;
		}

		if (null != values && values.containsKey(key)) {
			String value = values.get(key).toString();
			try {
				// parseBoolean returns false for any text that is not "true", so the throw is
				// needed to send values like "1" to the numeric branch instead.
				if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) throw new IllegalArgumentException(value);
				return Boolean.parseBoolean(value);
			}catch (Exception e){
				e.printStackTrace();

				try{
					double d = Double.parseDouble(value);
					if(d == 1.0){
						return true;
					}

					return defaultValue;
				}catch (Exception ee){
					ee.printStackTrace();
				}


			}
		} else {
			Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + key);
		}

		return defaultValue;
	}

	/**
	 * Missing keys and unparsable text both give defaultValue; for example "1.5" gives 1.5f and
	 * "abc" gives the default.
	 */
	public float getNumberValue(String key, float defaultValue) {
		seldeVia.ConfigModels.BusinessConfig config = getConfig();
		Map values = null;

		if (null != config && null != config.iqQBlNK_archery) {
			values = config.iqQBlNK_archery;
		}

		if (null != values && values.containsKey(key)) {
			String value = values.get(key).toString();
			try {
				return Float.parseFloat(value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + key);
		}

		return defaultValue;
	}

	public String getStringValue(String key, String defaultValue) {
		seldeVia.ConfigModels.BusinessConfig config = getConfig();
		Map values = null;

		if (null != config && null != config.iqQBlNK_archery) {
			values = config.iqQBlNK_archery;
		}

		if (null != values && values.containsKey(key)) {
			try {
				// The stored value is returned through toString, so a non-string entry comes back
				// as its text form.
				return values.get(key).toString();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + key);
		}

		return defaultValue;
	}
}
