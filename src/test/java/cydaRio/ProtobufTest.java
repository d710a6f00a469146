/*
 * Checks the schema-driven protobuf decoder against bytes written through the codec's own
 * ProtobufWriter. A JSON schema describes a shot.result message with scalar, string, repeated and
 * nested fields, and shot() writes one such message by hand, key by key. The first test decodes it
 * to JSON, and also decodes it through ProtobufCodec from a string that holds one char per byte.
 * The second test feeds an unknown message name, a cut buffer and keys that disagree with the
 * schema, and expects CodecException for each.
 */
package cydaRio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtobufTest {
    /**
     * Keys are field names; each gives its option, type and tag number, and __messages holds
     * nested types such as Target, which the target field names as its type.
     */
    private static final String SCHEMA = "{'shot.result': {"
            + "'score': {'option': 'required', 'type': 'uInt32', 'tag': 1},"
            + "'drift': {'option': 'optional', 'type': 'sInt32', 'tag': 2},"
            + "'wind': {'option': 'optional', 'type': 'float', 'tag': 3},"
            + "'speed': {'option': 'optional', 'type': 'double', 'tag': 4},"
            + "'name': {'option': 'optional', 'type': 'string', 'tag': 20},"
            + "'rings': {'option': 'repeated', 'type': 'uInt32', 'tag': 5},"
            + "'tags': {'option': 'repeated', 'type': 'string', 'tag': 6},"
            + "'target': {'option': 'optional', 'type': 'Target', 'tag': 7},"
            + "'__messages': {'Target': {'distance': {'option': 'required', 'type': 'uInt32', 'tag': 1}}}}}";

    /**
     * The key is the field number shifted left three bits, ORed with the wire-type value; field 20
     * shifts to 160, so its key is above 127 and takes two varint bytes.
     */
    private static int tag(int field, FieldType type) {
        return field << 3 | type.getValue();
    }

    /** A key, then the varints given. */
    private static void put(ProtobufWriter out, int field, FieldType type, int... varints) {
        out.writeInt32NoTag(tag(field, type));
        for (int varint : varints) {
            out.writeInt32NoTag(varint);
        }
    }

    /** The message as the encoder writes it, through its own byte writer. */
    private static byte[] shot() {
        ProtobufWriter out = new ProtobufWriter();
        put(out, 1, FieldType.HGhhXRc_archery, 300);
        put(out, 2, FieldType.P6LSLD8_archery);
        // The value follows its key separately, through the sInt32 writer, to match the field's
        // type in the schema.
        out.writeSInt32NoTag(-3);
        put(out, 3, FieldType.eN6BJdD_archery);
        out.writeFloatNoTag(1.5f);
        put(out, 4, FieldType.QxMFhmM_archery);
        out.writeDoubleNoTag(-2.25);
        // The character after the space is a surrogate pair of four UTF-8 bytes, so the byte
        // length written here is 9 while the string has 7 chars.
        byte[] name = "Tell \ud83c\udff9".getBytes(StandardCharsets.UTF_8);
        put(out, 20, FieldType.E3P8trH_archery, name.length);
        out.writeRawBytes(name);
        // The varint 3 before the values is the element count, which is how this decoder reads a
        // repeated number field; the expected rings [10, 9, 1000] depend on it.
        put(out, 5, FieldType.HGhhXRc_archery, 3, 10, 9, 1000);
        // Repeated strings are written differently: each element gets its own key, then its byte
        // length and bytes, and the ASCII tags make length() equal to the byte count.
        for (String tag : new String[]{"gold", "red"}) {
            put(out, 6, FieldType.E3P8trH_archery, tag.length());
            out.writeRawBytes(tag.getBytes(StandardCharsets.UTF_8));
        }
        // The nested Target is length-delimited: 2 bytes follow, its own one-byte key for field 1
        // and the one-byte value 70.
        put(out, 7, FieldType.YIXCe9h_archery, 2, tag(1, FieldType.HGhhXRc_archery), 70);
        return out.toBytes();
    }

    @Test
    public void aMessageEncodedAgainstASchemaDecodesBack() throws Exception {
        ProtobufDecoder decoder = new ProtobufDecoder(new JSONObject(SCHEMA));
        JSONObject shot = new JSONObject(decoder.decode("shot.result", shot()));
        JSONObject expected = new JSONObject("{'score': 300, 'drift': -3, 'wind': 1.5, 'speed': -2.25, 'name': 'Tell \ud83c\udff9',"
                + " 'rings': [10, 9, 1000], 'tags': ['gold', 'red'], 'target': {'distance': 70}}");
        // Copying with a name list fixes the key order, so the two toString results compare field
        // by field.
        assertEquals(expected.toString(), new JSONObject(shot, new String[]{"score", "drift", "wind", "speed", "name", "rings", "tags", "target"}).toString());
        // the message carried as a string (one char a byte) decodes the same
        String carried = new String(shot(), StandardCharsets.ISO_8859_1);
        // ISO-8859-1 maps each byte 0 to 255 to one char, so decodeString sees the same bytes;
        // only the decoder is passed to the codec.
        assertEquals(shot.toString(), new JSONObject(new ProtobufCodec(null, decoder).decodeString("shot.result", carried)).toString());
    }

    @Test
    public void schemaMismatchesAndCutMessagesAreRefused() throws Exception {
        ProtobufDecoder decoder = new ProtobufDecoder(new JSONObject(SCHEMA));
        byte[] shot = shot();
        // A message name the schema does not have.
        assertThrows(gqJlqka_archery.CodecException.class, () -> decoder.decode("shot.missing", shot));
        // Dropping the last byte removes the 70, so the target sub-message that promised 2 bytes
        // ends after 1.
        assertThrows(gqJlqka_archery.CodecException.class, () -> decoder.decode("shot.result", java.util.Arrays.copyOf(shot, shot.length - 1)));
        // Field 9 is not in the schema.
        assertThrows(gqJlqka_archery.CodecException.class, () -> decoder.decode("shot.result", new byte[]{(byte) tag(9, FieldType.HGhhXRc_archery), 1}));
        // Field 1 is uInt32 in the schema but arrives with the wire type the string fields use.
        assertThrows(gqJlqka_archery.CodecException.class, () -> decoder.decode("shot.result", new byte[]{(byte) tag(1, FieldType.E3P8trH_archery), 0}));
        // A well-formed drift on its own is still refused, because the required score never
        // appears.
        assertThrows(gqJlqka_archery.CodecException.class, () -> decoder.decode("shot.result", new byte[]{(byte) tag(2, FieldType.P6LSLD8_archery), 1}));

        ProtobufEncoder encoder = new ProtobufEncoder(new JSONObject(SCHEMA));
        // The encoder refuses an unknown message name just as the decoder does.
        assertThrows(gqJlqka_archery.CodecException.class, () -> encoder.encode("shot.missing", "{'score': 1}"));
    }
}
