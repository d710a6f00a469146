package cydaRio;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Decodes protobuf messages against a pomelo-protobuf schema ({route: {field: {option, type, tag},
 * __messages: {Type: {...}}}}), as the encoder writes them: repeated numbers as one key, an element count and
 * the values; repeated strings and messages with a key before each element.
 */
public class GalteVik_2 {
    private static final String OPTION = "option";
    private static final String TYPE = "type";
    private static final String TAG = "tag";
    private static final String MESSAGES = "__messages";

    private JSONObject schema;

    public GalteVik_2(JSONObject schema) {
        this.schema = schema;
    }

    public void SyriLio(JSONObject schema) {
        this.schema = schema;
    }

    /** Decodes the message sent on the route into JSON text. */
    public String pu6jDQw_archery(String messageName, byte[] inputBytes) throws gqJlqka_archery.pu6jDQw_archery_2, JSONException {
        if (schema == null || schema.isNull(messageName)) {
            throw new gqJlqka_archery.pu6jDQw_archery_2("no schema for " + messageName);
        }
        Reader reader = new Reader(inputBytes);
        return readMessage(reader, schema.getJSONObject(messageName)).toString();
    }

    private JSONObject readMessage(Reader reader, JSONObject messageSchema) throws gqJlqka_archery.pu6jDQw_archery_2, JSONException {
        Map<Integer, String> fieldsByTag = new HashMap<>();
        Iterator<String> keys = messageSchema.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!key.equals(MESSAGES)) {
                fieldsByTag.put(messageSchema.getJSONObject(key).getInt(TAG), key);
            }
        }

        JSONObject message = new JSONObject();
        while (reader.hasMore()) {
            int key = (int) reader.readVarint();
            String fieldName = fieldsByTag.get(key >>> 3);
            if (fieldName == null) {
                throw new gqJlqka_archery.pu6jDQw_archery_2("unknown tag " + (key >>> 3));
            }
            JSONObject fieldSchema = messageSchema.getJSONObject(fieldName);
            String typeName = fieldSchema.getString(TYPE);
            seldeVia_2 type = seldeVia_2.ZKjCN2P_archery(typeName);
            if ((key & 7) != type.getValue()) {
                throw new gqJlqka_archery.pu6jDQw_archery_2("wire type " + (key & 7) + " for " + fieldName);
            }
            if (SyriLio_2.fromName(fieldSchema.getString(OPTION)) != SyriLio_2.mrHFcBd_archery) {
                message.put(fieldName, readValue(reader, type, typeName, messageSchema));
                continue;
            }
            JSONArray values = message.optJSONArray(fieldName);
            if (values == null) {
                values = new JSONArray();
                message.put(fieldName, values);
            }
            if (type == seldeVia_2.E3P8trH_archery || type == seldeVia_2.YIXCe9h_archery) {
                values.put(readValue(reader, type, typeName, messageSchema));
            } else {
                long count = reader.readVarint();
                for (long i = 0; i < count; i++) {
                    values.put(readValue(reader, type, typeName, messageSchema));
                }
            }
        }

        for (Map.Entry<Integer, String> field : fieldsByTag.entrySet()) {
            String rule = messageSchema.getJSONObject(field.getValue()).getString(OPTION);
            if (SyriLio_2.fromName(rule) == SyriLio_2.mfBIG6V_archery && message.isNull(field.getValue())) {
                throw new gqJlqka_archery.pu6jDQw_archery_2("required field missing: " + field.getValue());
            }
        }
        return message;
    }

    private Object readValue(Reader reader, seldeVia_2 type, String typeName, JSONObject messageSchema) throws gqJlqka_archery.pu6jDQw_archery_2, JSONException {
        switch (type) {
            case HGhhXRc_archery:
                return (int) reader.readVarint();
            case M00SWdm_archery:
            case P6LSLD8_archery:
                int zigzag = (int) reader.readVarint();
                return (zigzag >>> 1) ^ -(zigzag & 1);
            case eN6BJdD_archery:
                return Float.intBitsToFloat((int) reader.readLittleEndian(4));
            case QxMFhmM_archery:
                return Double.longBitsToDouble(reader.readLittleEndian(8));
            case E3P8trH_archery:
                return new String(reader.readBytes(), K7x0luC_archery_2.oUOuM3a_archery);
            default:
                JSONObject types = messageSchema.optJSONObject(MESSAGES);
                JSONObject nestedSchema = types == null ? null : types.optJSONObject(typeName);
                if (nestedSchema == null) {
                    throw new gqJlqka_archery.pu6jDQw_archery_2("no schema for type " + typeName);
                }
                return readMessage(new Reader(reader.readBytes()), nestedSchema);
        }
    }

    private static class Reader {
        private final byte[] bytes;
        private final int end;
        private int position;

        Reader(byte[] bytes) {
            this.bytes = bytes;
            this.end = bytes.length;
        }

        boolean hasMore() {
            return position < end;
        }

        long readVarint() throws gqJlqka_archery.pu6jDQw_archery_2 {
            long value = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                int b = readByte();
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new gqJlqka_archery.pu6jDQw_archery_2("varint too long");
        }

        long readLittleEndian(int count) throws gqJlqka_archery.pu6jDQw_archery_2 {
            long bits = 0;
            for (int i = 0; i < count; i++) {
                bits |= (long) readByte() << (8 * i);
            }
            return bits;
        }

        byte[] readBytes() throws gqJlqka_archery.pu6jDQw_archery_2 {
            long length = readVarint();
            if (length < 0 || length > end - position) {
                throw new gqJlqka_archery.pu6jDQw_archery_2("message truncated");
            }
            byte[] out = new byte[(int) length];
            System.arraycopy(bytes, position, out, 0, out.length);
            position += out.length;
            return out;
        }

        private int readByte() throws gqJlqka_archery.pu6jDQw_archery_2 {
            if (position >= end) {
                throw new gqJlqka_archery.pu6jDQw_archery_2("message truncated");
            }
            return bytes[position++] & 0xFF;
        }
    }
}
