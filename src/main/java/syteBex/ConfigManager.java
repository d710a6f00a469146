package syteBex;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.KAbVpLx_archery_2;
import com.appsflyer.M6TLsDH_archery_2;

import talraRio.Config;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ConfigManager {

	private static final ConfigManager INSTANCE = new ConfigManager();
	private static String TAG = "";
	private seldeVia.pu6jDQw_archery_2.YzfeXuH_archery_2 cachedConfig = null; // 缓存的业务配置
	private String value = "";

	static {
		TAG = pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "");
	}

	public static ConfigManager getInstance() {
		return INSTANCE;
	}

	public void onResponse(Config response) {
		if (null == response.data) {
			return;
		}

		if (((Config.Params) response.data).extra != null) {
			cachedConfig = ((Config.Params) response.data).extra;
		}
		getConfig();
		if(cachedConfig != null && cachedConfig.version != null){
			try {
				Iterator<Map.Entry<String, Map<String, String>>> iterator = cachedConfig.ND2VTMe_archery.entrySet().iterator();
				Map<String,String>  iastMap = new HashMap<String, String>();
				while (iterator.hasNext()) {
					Map.Entry<String, Map<String, String>> next = iterator.next();
					iastMap.put(next.getKey(),next.getValue().get(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "")));
				}
				if(!iastMap.isEmpty()){
					com.appsflyer.pu6jDQw_archery_2.pu6jDQw_archery(iastMap);
				}
			}catch (Exception ignore){ }
		}
		if(cachedConfig != null && cachedConfig.version != null){
			if(cachedConfig.uoX102W_archery!= null && !cachedConfig.uoX102W_archery.isEmpty()){
				GalteVik.GalteVik_2.torvaRio().alteFen(cachedConfig.uoX102W_archery);
			}else if(cachedConfig.IA77J9V_archery!= null && !cachedConfig.IA77J9V_archery.isEmpty()){
				GalteVik.GalteVik_2.torvaRio().alteFen(cachedConfig.IA77J9V_archery);
			}
			if(cachedConfig.auGd4j5_archery!= null && !cachedConfig.auGd4j5_archery.isEmpty()){
				GalteVik.GalteVik_2.torvaRio().GalleVex(KAbVpLx_archery_2.K7x0luC_archery().toJson(cachedConfig.auGd4j5_archery));
			}else{
				Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
			}
		}else{
			Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
		}
	}

	public void saveFromJson(String json) {
		try {
			JSONObject response_object =  new JSONObject(json).getJSONObject(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
			try {
				if (response_object.has(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""))) {
					JSONObject business = response_object.getJSONObject(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""));
					if(business.has(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""))){
						if(!android.text.TextUtils.isEmpty(business.getString(pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "")))){
							String sign = business.toString();
							if (!TextUtils.isEmpty(sign)) {
								lanvaRo.GalteVik_2.saveFile(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), sign,true);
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

	public seldeVia.pu6jDQw_archery_2.YzfeXuH_archery_2 getConfig() {
		if (cachedConfig == null) {
			cachedConfig = loadConfigFromFile();
		}
		return cachedConfig;
	}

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

	private seldeVia.pu6jDQw_archery_2.YzfeXuH_archery_2 loadConfigFromFile() {
		//-- load file
		String config_str = lanvaRo.GalteVik_2.loadFile(M6TLsDH_archery_2.getContext(), pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, ""), true);
		if (!TextUtils.isEmpty(config_str)) {
			//-- parse config
			seldeVia.pu6jDQw_archery_2.YzfeXuH_archery_2 config_bean = KAbVpLx_archery_2.K7x0luC_archery().fromJson(config_str, seldeVia.pu6jDQw_archery_2.YzfeXuH_archery_2.class);
			if (null != config_bean && config_bean.version != null) {
				return config_bean;
			}
		}

		return null;
	}

	public boolean getEnableFunc(String funcName) {
		return getBooleanValue(funcName, false);
	}

	public boolean getBooleanValue(String key, boolean defaultValue) {
		seldeVia.pu6jDQw_archery_2.YzfeXuH_archery_2 config = getConfig();
		Map value_map = null;

		if (null != config && null != config.iqQBlNK_archery) {
			value_map = config.iqQBlNK_archery;
		}

		if (null != value_map && value_map.containsKey(key)) {
			String value = value_map.get(key).toString();
			try {
				if (!"true".equalsIgnoreCase(value) && !"false".equalsIgnoreCase(value)) throw new IllegalArgumentException(value);
				boolean bool = Boolean.parseBoolean(value);
				return bool;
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
			Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + key);
		}

		return defaultValue;
	}

	public float getNumberValue(String key, float defaultValue) {
		seldeVia.pu6jDQw_archery_2.YzfeXuH_archery_2 config = getConfig();
		Map value_map = null;

		if (null != config && null != config.iqQBlNK_archery) {
			value_map = config.iqQBlNK_archery;
		}

		if (null != value_map && value_map.containsKey(key)) {
			String value = value_map.get(key).toString();
			try {
				float number = Float.parseFloat(value);
				return number;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + key);
		}

		return defaultValue;
	}

	public String getStringValue(String key, String defaultValue) {
		seldeVia.pu6jDQw_archery_2.YzfeXuH_archery_2 config = getConfig();
		Map value_map = null;

		if (null != config && null != config.iqQBlNK_archery) {
			value_map = config.iqQBlNK_archery;
		}

		if (null != value_map && value_map.containsKey(key)) {
			try {
				String value = value_map.get(key).toString();
				return value;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			Log.v(TAG, pu6jDQw_archery.pu6jDQw_archery_2.alteFen(new byte[]{}, "") + key);
		}

		return defaultValue;
	}
}
