/*
 * Encodes JSON text into protobuf bytes for a named message, using the schema set on the encoder.
 * encode checks its inputs, finds the message schema and runs validate over the whole object.
 * writeMessage then walks the JSON keys in their iteration order and writes each field's tag and
 * value through a ProtobufWriter. A nested message is encoded into its own writer first so that
 * its byte length can be written as a prefix. Repeated numeric fields share one tag followed by an
 * element count, the layout ProtobufDecoder reads back.
 */
package cydaRio;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtobufEncoder {

    public JSONObject getSchema() {
        return schema;
    }

    public void setSchema(JSONObject schema) {
        this.schema = schema;
    }

    public ProtobufEncoder() {
    }

    public ProtobufEncoder(JSONObject schema) {
        this.schema = schema;
    }

    /**
     * Must be set through the constructor or setSchema before encode is called.
     */
    private JSONObject schema;

    public byte[] encode(String messageName, String jsonMessage) throws gqJlqka_archery.CodecException, JSONException {
        // A blank name or blank JSON is rejected before any schema lookup, and the exception text
        // carries both values.
        if (fenviVex.StringUtils.isBlank(messageName) || fenviVex.StringUtils.isBlank(jsonMessage))
            throw new gqJlqka_archery.CodecException(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + jsonMessage + pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + messageName);
        // An absent route and a route mapped to JSON null both fail here.
        if (schema.isNull(messageName))
            throw new gqJlqka_archery.CodecException(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + jsonMessage + pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + messageName);
        JSONObject messageSchema = schema.getJSONObject(messageName);
        // Malformed JSON text throws JSONException from this constructor, and encode passes it on
        // to its caller.
        JSONObject jObj = new JSONObject(jsonMessage);
        // Validation covers the whole object before any byte is written, so a rejected message
        // produces no partial output.
        if (!validate(jObj, messageSchema))
            throw new gqJlqka_archery.CodecException(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + jsonMessage + pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + messageName);
        ProtobufWriter output = new ProtobufWriter();
        if(messageSchema != null)
        {
            writeMessage(output, messageSchema, jObj);
            return output.toBytes();
        }
        return null;
    }

    /**
     * Returns false at the first required field that is absent or null. It recurses into nested
     * objects whose type name is found in the table looked up from the field's schema entry.
     */
    private boolean validate(JSONObject jObj, JSONObject messageSchema) throws gqJlqka_archery.CodecException, JSONException {
        if (jObj == null || messageSchema == null)
            throw new gqJlqka_archery.CodecException(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + jObj + pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + messageSchema);
        Iterator<String> keys = messageSchema.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject fieldSchema = messageSchema.getJSONObject(key);
            // A schema entry where this key is absent or null is skipped entirely.
            if (fieldSchema.isNull(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"")))
                continue;
            String fieldType = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            String fieldTypeName = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            JSONObject oneofSchema = fieldSchema.isNull(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"")) ? new JSONObject() : fieldSchema.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            JSONObject nestedMessageSchema = fieldSchema.isNull(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"")) ? new JSONObject() : fieldSchema.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            // An unknown rule name throws IllegalArgumentException from fromName, not
            // CodecException.
            FieldRule fieldTypeEnum = FieldRule.fromName(fieldType);
            switch (fieldTypeEnum) {
                case mfBIG6V_archery:
                    if (jObj.isNull(key))
                        return false;
                    break;
                case uPSvR4c_archery:
                    break;
                case mrHFcBd_archery:
                    // Each element of a repeated nested field is checked against the nested
                    // schema; getJSONObject throws JSONException if an element is not an object.
                    if (!jObj.isNull(key) && !oneofSchema.isNull(fieldTypeName)) {
                        JSONArray fieldValues = jObj.getJSONArray(key);
                        for (int i = 0; i < fieldValues.length(); i++) {
                            if (!validate(fieldValues.getJSONObject(i), oneofSchema.getJSONObject(fieldTypeName)))
                                return false;
                        }
                    }
                    // A repeated field skips the single-object check below, because its value is
                    // an array.
                    continue;
                default:
                    continue;
            }
            // A required or optional field that has a value and a resolvable nested type is
            // validated recursively.
            if (!jObj.isNull(key)&&!jObj.isNull(key)&&!oneofSchema.isNull(fieldTypeName)) {
                if (!validate(jObj.getJSONObject(key), oneofSchema.getJSONObject(fieldTypeName)))
                    return false;
            }
        }
        return true;
    }

    private void writeMessage(ProtobufWriter output, JSONObject schema, JSONObject jObj) throws JSONException {
        // Only keys present in the JSON are written, in the object's key order; a key that has no
        // schema entry makes getJSONObject throw JSONException.
        Iterator<String> keys = jObj.keys();
        while (keys.hasNext()) {
            String fieldName = keys.next();
            Object value = jObj.get(fieldName);
            JSONObject fieldSchema = schema.getJSONObject(fieldName);
            String fieldType = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            String fieldTypeName = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            int fieldIndex = fieldSchema.getInt(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
            FieldRule fieldTypeEnum = FieldRule.fromName(fieldType);
            switch (fieldTypeEnum) {
                case mfBIG6V_archery:
                case uPSvR4c_archery:
                    // Required and optional fields take the same path, tag and then value; an
                    // absent optional field is never reached, because only present keys are
                    // iterated.
                    output.writeInt32NoTag(makeTag(fieldTypeName, fieldIndex));
                    writeValue(value, fieldTypeName, output, schema);
                    break;
                case mrHFcBd_archery:
                	// An empty array writes nothing, so the decoder never sees that field; a value
                	// that is not a JSONArray fails the cast with ClassCastException.
                	if (value != null) {
	                	JSONArray array = (JSONArray)value;
		                if(array.length() > 0)
	                		writeArray(array, fieldSchema, output, schema);
                	}
                    break;
            }
        }
    }

    /**
     * The layout follows FieldType.fromName on the looked-up entry: strings and messages get a tag
     * before every element, and every other type gets one tag, a count and then the values.
     */
    private void writeArray(JSONArray array, JSONObject fieldSchema, ProtobufWriter output, JSONObject schema) throws JSONException {
        String fieldType = fieldSchema.getString(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
        int fieldIndex = fieldSchema.getInt(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
        FieldType type = FieldType.fromName(fieldType);
        if(type != FieldType.E3P8trH_archery && type != FieldType.YIXCe9h_archery)
        {
        	// One tag and the element count, then all elements
        	output.writeInt32NoTag(makeTag(fieldType, fieldIndex));
	        // The count is a plain varint, which the decoder's count loop reads before the values.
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

    private void writeValue(Object value, String fieldTypeName, ProtobufWriter output, JSONObject schema) throws JSONException {
        // The lookup name is the decoder call's result followed by the field type name; a name
        // that matches no primitive type falls to the message branch.
        FieldType type = FieldType.fromName(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + fieldTypeName);
        switch (type){
            case HGhhXRc_archery:
                // Values go through toString and parseInt, so a numeric string such as "7" is
                // accepted and a non-integer throws NumberFormatException.
                output.writeInt32NoTag(Integer.parseInt(value.toString()));
                break;
            case M00SWdm_archery:
            case P6LSLD8_archery:
                // int32 and sInt32 are both written as zigzag, which the decoder undoes: -1
                // becomes 1 and 1 becomes 2.
                output.writeSInt32NoTag(Integer.parseInt(value.toString()));
                break;
            case eN6BJdD_archery:
                output.writeFloatNoTag(Float.parseFloat(value.toString()));
                break;
            case QxMFhmM_archery:
                output.writeDoubleNoTag(Double.parseDouble(value.toString()));
                break;
            case E3P8trH_archery:
                // The length prefix is the UTF-8 byte count, not the char count: "é" writes a
                // length of 2.
                byte[] bytes = value.toString().getBytes(ProtobufCharset.CHARSET);
                output.writeInt32NoTag(bytes.length);
                output.writeRawBytes(bytes);
                break;
            default:
                // The nested type is looked up only in the current schema's type table; if it is
                // not found there, no bytes are written for the value.
                JSONObject oneofSchema = schema.isNull(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"")) ? new JSONObject() : schema.getJSONObject(pu6jDQw_archery.StringDecoder.decode(new byte[]{},""));
                if (!oneofSchema.isNull(fieldTypeName)) {
                    // Encoding into a separate writer first gives the byte length, which must be
                    // written before the nested bytes.
                    ProtobufWriter nestedOutput = new ProtobufWriter();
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
        // For example, field index 2 with wire type 2 gives (2 << 3) | 2 = 18, which the decoder
        // splits back into tag and wire type.
        return ((fieldIndex << 3) | FieldType.fromName(pu6jDQw_archery.StringDecoder.decode(new byte[]{},"") + fieldTypeName).getValue());
    }
}
