/*
 * Converts between JSON text and protobuf bytes for a named message, pairing a schema-driven
 * encoder and decoder. The no-argument constructor leaves both halves null, so setSchemas must run
 * before the first encode or decode.
 */
package cydaRio;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtobufCodec {

    public ProtobufCodec(){}

    public ProtobufCodec(ProtobufEncoder encoder, ProtobufDecoder decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    private ProtobufEncoder encoder;
    private ProtobufDecoder decoder;

    /**
     * Builds each half on the first call; later calls only replace the schema, so the existing
     * encoder and decoder objects are kept.
     */
    public void setSchemas(JSONObject encoderSchema, JSONObject decoderSchema) {
        if(encoder == null)
            encoder = new ProtobufEncoder(encoderSchema);
        else
            encoder.setSchema(encoderSchema);
        if(decoder == null)
            decoder = new ProtobufDecoder(decoderSchema);
        else
            decoder.setSchema( decoderSchema);
    }

    public byte[] encode(String messageName, String jsonMessage) throws gqJlqka_archery.CodecException, JSONException {
        return encoder.encode(messageName, jsonMessage);
    }

    public String encodeToString(String messageName, String jsonMessage) throws gqJlqka_archery.CodecException, JSONException {
        byte[] bytes = encoder.encode(messageName, jsonMessage);
        // ISO-8859-1 maps each byte 0-255 to exactly one char, so no byte is altered or lost in
        // the string.
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    public String decode(String messageName, byte[] inputBytes) throws gqJlqka_archery.CodecException, JSONException {
        return decoder.decode(messageName, inputBytes);
    }

    public String decodeString(String messageName, String inputBytes) throws gqJlqka_archery.CodecException, JSONException {
        // Undoes encodeToString: each char turns back into the byte it came from.
        return decoder.decode( messageName, inputBytes.getBytes(StandardCharsets.ISO_8859_1));
    }

}
