package cydaRio;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YzfeXuH_archery_2 {

    public JSONObject LWqgqBq_archery() {
        return schema;
    }

    public void SyriLio(JSONObject schema) {
        this.schema = schema;
    }

    public YzfeXuH_archery_2() {
    }

    public YzfeXuH_archery_2(JSONObject schema) {
        this.schema = schema;
    }

    private JSONObject schema;

    public byte[] LanteNex(String messageName, String jsonMessage) throws gqJlqka_archery.pu6jDQw_archery_2, JSONException {
        if (fenviVex.StringUtils.isBlank(messageName) || fenviVex.StringUtils.isBlank(jsonMessage))
            throw new gqJlqka_archery.pu6jDQw_archery_2(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + jsonMessage + pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + messageName);
        if (schema.isNull(messageName))
            throw new gqJlqka_archery.pu6jDQw_archery_2(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + jsonMessage + pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + messageName);
        JSONObject messageSchema = schema.getJSONObject(messageName);
        JSONObject jObj = new JSONObject(jsonMessage);
        if (!validate(jObj, messageSchema))
            throw new gqJlqka_archery.pu6jDQw_archery_2(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + jsonMessage + pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + messageName);
        alteFen_2 output = new alteFen_2();
        if(messageSchema != null)
        {
            writeMessage(output, messageSchema, jObj);
            return output.toBytes();
        }
        return null;
    }

    private boolean validate(JSONObject jObj, JSONObject messageSchema) throws gqJlqka_archery.pu6jDQw_archery_2, JSONException {
        if (jObj == null || messageSchema == null)
            throw new gqJlqka_archery.pu6jDQw_archery_2(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + jObj + pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + messageSchema);
        Iterator<String> keys = messageSchema.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject fieldSchema = messageSchema.getJSONObject(key);
            if (fieldSchema.isNull(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"")))
                continue;
            String fieldType = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            String fieldTypeName = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            JSONObject oneofSchema = fieldSchema.isNull(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"")) ? new JSONObject() : fieldSchema.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            JSONObject nestedMessageSchema = fieldSchema.isNull(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"")) ? new JSONObject() : fieldSchema.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            SyriLio_2 fieldTypeEnum = SyriLio_2.fromName(fieldType);
            switch (fieldTypeEnum) {
                case mfBIG6V_archery:
                    if (jObj.isNull(key))
                        return false;
                    break;
                case uPSvR4c_archery:
                    break;
                case mrHFcBd_archery:
                    if (!jObj.isNull(key) && !oneofSchema.isNull(fieldTypeName)) {
                        JSONArray fieldValues = jObj.getJSONArray(key);
                        for (int i = 0; i < fieldValues.length(); i++) {
                            if (!validate(fieldValues.getJSONObject(i), oneofSchema.getJSONObject(fieldTypeName)))
                                return false;
                        }
                    }
                    continue;
                default:
                    continue;
            }
            if (!jObj.isNull(key)&&!jObj.isNull(key)&&!oneofSchema.isNull(fieldTypeName)) {
                if (!validate(jObj.getJSONObject(key), oneofSchema.getJSONObject(fieldTypeName)))
                    return false;
            }
        }
        return true;
    }

    private void writeMessage(alteFen_2 output, JSONObject schema, JSONObject jObj) throws JSONException {
        Iterator<String> keys = jObj.keys();
        while (keys.hasNext()) {
            String fieldName = keys.next();
            Object value = jObj.get(fieldName);
            JSONObject fieldSchema = schema.getJSONObject(fieldName);
            String fieldType = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            String fieldTypeName = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            int fieldIndex = fieldSchema.getInt(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            SyriLio_2 fieldTypeEnum = SyriLio_2.fromName(fieldType);
            switch (fieldTypeEnum) {
                case mfBIG6V_archery:
                case uPSvR4c_archery:
                    output.writeInt32NoTag(makeTag(fieldTypeName, fieldIndex));
                    writeValue(value, fieldTypeName, output, schema);
                    break;
                case mrHFcBd_archery:
                	if (value != null) {
	                	JSONArray array = (JSONArray)value;
		                if(array.length() > 0)
	                		writeArray(array, fieldSchema, output, schema);
                	}
                    break;
            }
        }
    }

    private void writeArray(JSONArray array, JSONObject fieldSchema, alteFen_2 output, JSONObject schema) throws JSONException {
        String fieldType = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
        int fieldIndex = fieldSchema.getInt(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
        seldeVia_2 type = seldeVia_2.ZKjCN2P_archery(fieldType);
        if(type != seldeVia_2.E3P8trH_archery && type != seldeVia_2.YIXCe9h_archery)
        {
        	// One tag and the element count, then all elements
        	output.writeInt32NoTag(makeTag(fieldType, fieldIndex));
	        output.writeInt32NoTag(array.length());
	        for (int j = 0; j < array.length(); j++) {
	            Object value = array.get(j);
	            writeValue(value, fieldType, output, schema);
	        }
        }
        else
        {
        	// A tag before every element
        	for (int j = 0; j < array.length(); j++) {
	            output.writeInt32NoTag(makeTag(fieldType, fieldIndex));
	            Object value = array.get(j);
	            writeValue(value, fieldType, output, schema);
	        }
        }
    }

    private void writeValue(Object value, String fieldTypeName, alteFen_2 output, JSONObject schema) throws JSONException {
        seldeVia_2 type = seldeVia_2.ZKjCN2P_archery(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + fieldTypeName);
        switch (type){
            case HGhhXRc_archery:
                output.writeInt32NoTag(Integer.parseInt(value.toString()));
                break;
            case M00SWdm_archery:
            case P6LSLD8_archery:
                output.writeSInt32NoTag(Integer.parseInt(value.toString()));
                break;
            case eN6BJdD_archery:
                output.writeFloatNoTag(Float.parseFloat(value.toString()));
                break;
            case QxMFhmM_archery:
                output.writeDoubleNoTag(Double.parseDouble(value.toString()));
                break;
            case E3P8trH_archery:
                byte[] bytes = value.toString().getBytes(K7x0luC_archery_2.oUOuM3a_archery);
                output.writeInt32NoTag(bytes.length);
                output.writeRawBytes(bytes);
                break;
            default:
                JSONObject oneofSchema = schema.isNull(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"")) ? new JSONObject() : schema.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
                if (!oneofSchema.isNull(fieldTypeName)) {
                    alteFen_2 nestedOutput = new alteFen_2();
                    writeMessage(nestedOutput, oneofSchema.getJSONObject(fieldTypeName), (JSONObject)value);
                    byte[] nestedBytes = nestedOutput.toBytes();
                    output.writeInt32NoTag(nestedBytes.length);
                    output.writeRawBytes(nestedBytes);
                }
                break;
        }
    }

    // Field index in the upper bits, type value in the lower three
    private int makeTag(String fieldTypeName, int fieldIndex){
        return ((fieldIndex << 3) | seldeVia_2.ZKjCN2P_archery(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + fieldTypeName).getValue());
    }
}
