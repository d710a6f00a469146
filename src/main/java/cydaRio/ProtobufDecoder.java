/*
 * Reads protobuf bytes back into JSON text. decode finds the route's schema and hands a Reader
 * over the bytes to readMessage. readMessage maps wire tags to field names, reads keys until the
 * bytes run out and dispatches each value through readValue. A nested message recurses with a
 * fresh Reader over its length-prefixed bytes, and its type is looked up only in the enclosing
 * message's type table.
 */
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
public class ProtobufDecoder {
    private static final String OPTION = "option";
    private static final String TYPE = "type";
    private static final String TAG = "tag";
    private static final String MESSAGES = "__messages";

    private JSONObject schema;

    public ProtobufDecoder(JSONObject schema) {
        this.schema = schema;
    }

    public void setSchema(JSONObject schema) {
        this.schema = schema;
    }

    /** Decodes the message sent on the route into JSON text. */
    public String decode(String messageName, byte[] inputBytes) throws gqJlqka_archery.CodecException, JSONException {
        // A missing route and a route mapped to JSON null both fail here, as does a schema that
        // was set to null.
        if (schema == null || schema.isNull(messageName)) {
            throw new gqJlqka_archery.CodecException("no schema for " + messageName);
        }
        Reader reader = new Reader(inputBytes);
        return readMessage(reader, schema.getJSONObject(messageName)).toString();
    }

    private JSONObject readMessage(Reader reader, JSONObject messageSchema) throws gqJlqka_archery.CodecException, JSONException {
        // The schema is inverted so that a wire tag finds its field name; the nested-type table is
        // not a field and is skipped. If two fields share a tag, only the one iterated last is
        // kept.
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
            // A key holds the field tag above the low three bits and the wire type in them: key 18
            // is tag 2, wire type 2.
            int key = (int) reader.readVarint();
            String fieldName = fieldsByTag.get(key >>> 3);
            if (fieldName == null) {
                throw new gqJlqka_archery.CodecException("unknown tag " + (key >>> 3));
            }
            JSONObject fieldSchema = messageSchema.getJSONObject(fieldName);
            String typeName = fieldSchema.getString(TYPE);
            FieldType type = FieldType.fromName(typeName);
            // The wire type must match the schema's type (a float field must arrive with wire type
            // 5), so a schema mismatch fails instead of misreading the bytes.
            if ((key & 7) != type.getValue()) {
                throw new gqJlqka_archery.CodecException("wire type " + (key & 7) + " for " + fieldName);
            }
            // A non-repeated field overwrites any earlier value under the same name, so its last
            // occurrence wins.
            if (FieldRule.fromName(fieldSchema.getString(OPTION)) != FieldRule.mrHFcBd_archery) {
                message.put(fieldName, readValue(reader, type, typeName, messageSchema));
                continue;
            }
            // Repeated fields accumulate across occurrences: the array is created the first time
            // the field is seen, and later occurrences append to it.
            JSONArray values = message.optJSONArray(fieldName);
            if (values == null) {
                values = new JSONArray();
                message.put(fieldName, values);
            }
            // Strings and messages carry one element per key. Numeric types carry a count and then
            // that many values under a single key, the layout writeArray produces.
            if (type == FieldType.E3P8trH_archery || type == FieldType.YIXCe9h_archery) {
                values.put(readValue(reader, type, typeName, messageSchema));
            } else {
                long count = reader.readVarint();
                for (long i = 0; i < count; i++) {
                    values.put(readValue(reader, type, typeName, messageSchema));
                }
            }
        }

        // Runs after the whole buffer is read, so a required field may appear anywhere in the
        // stream; any required field that never appeared fails the whole message.
        for (Map.Entry<Integer, String> field : fieldsByTag.entrySet()) {
            String rule = messageSchema.getJSONObject(field.getValue()).getString(OPTION);
            if (FieldRule.fromName(rule) == FieldRule.mfBIG6V_archery && message.isNull(field.getValue())) {
                throw new gqJlqka_archery.CodecException("required field missing: " + field.getValue());
            }
        }
        return message;
    }

    private Object readValue(Reader reader, FieldType type, String typeName, JSONObject messageSchema) throws gqJlqka_archery.CodecException, JSONException {
        switch (type) {
            case HGhhXRc_archery:
                // The varint is narrowed to int, so a value of 2^31 or more wraps to a negative
                // number.
                return (int) reader.readVarint();
            case M00SWdm_archery:
            case P6LSLD8_archery:
                // int32 and sInt32 are both read as zigzag, matching writeSInt32NoTag: 3 decodes
                // to -2 and 4 decodes to 2.
                int zigzag = (int) reader.readVarint();
                return (zigzag >>> 1) ^ -(zigzag & 1);
            case eN6BJdD_archery:
                // Four little-endian bytes are reinterpreted as IEEE float bits; the double case
                // does the same with eight bytes.
                return Float.intBitsToFloat((int) reader.readLittleEndian(4));
            case QxMFhmM_archery:
                return Double.longBitsToDouble(reader.readLittleEndian(8));
            case E3P8trH_archery:
                return new String(reader.readBytes(), ProtobufCharset.CHARSET);
            default:
                // A nested type resolves only in the current message's type table; a type declared
                // anywhere else is reported as missing.
                JSONObject types = messageSchema.optJSONObject(MESSAGES);
                JSONObject nestedSchema = types == null ? null : types.optJSONObject(typeName);
                if (nestedSchema == null) {
                    throw new gqJlqka_archery.CodecException("no schema for type " + typeName);
                }
                // The nested length prefix bounds a separate Reader, so the nested fields cannot
                // consume the outer message's bytes.
                return readMessage(new Reader(reader.readBytes()), nestedSchema);
        }
    }

    /**
     * A forward-only cursor over one byte array; every read advances position and throws
     * CodecException rather than reading past end.
     */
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

        long readVarint() throws gqJlqka_archery.CodecException {
            long value = 0;
            // Each byte gives seven payload bits, lowest group first, and a set high bit means
            // more bytes follow. For example, 0xAC 0x02 gives 44 + (2 << 7) = 300. An eleventh
            // byte is rejected.
            for (int shift = 0; shift < 64; shift += 7) {
                int b = readByte();
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) {
                    return value;
                }
            }
            throw new gqJlqka_archery.CodecException("varint too long");
        }

        long readLittleEndian(int count) throws gqJlqka_archery.CodecException {
            long bits = 0;
            for (int i = 0; i < count; i++) {
                // Lowest byte first: the bytes 01 00 00 00 yield 1.
                bits |= (long) readByte() << (8 * i);
            }
            return bits;
        }

        byte[] readBytes() throws gqJlqka_archery.CodecException {
            long length = readVarint();
            // A length longer than the remaining bytes, or a varint length that came out negative,
            // is rejected before any allocation.
            if (length < 0 || length > end - position) {
                throw new gqJlqka_archery.CodecException("message truncated");
            }
            byte[] out = new byte[(int) length];
            System.arraycopy(bytes, position, out, 0, out.length);
            position += out.length;
            return out;
        }

        private int readByte() throws gqJlqka_archery.CodecException {
            if (position >= end) {
                throw new gqJlqka_archery.CodecException("message truncated");
            }
            // Masking gives 0-255 instead of a sign-extended negative byte.
            return bytes[position++] & 0xFF;
        }
    }
}
