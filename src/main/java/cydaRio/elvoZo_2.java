package cydaRio;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class elvoZo_2 {

    public elvoZo_2(){}

    public elvoZo_2(YzfeXuH_archery_2 encoder, GalteVik_2 decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    private YzfeXuH_archery_2 encoder;
    private GalteVik_2 decoder;

    public void alteFen(JSONObject encoderSchema, JSONObject decoderSchema) {
        if(encoder == null)
            encoder = new YzfeXuH_archery_2(encoderSchema);
        else
            encoder.SyriLio(encoderSchema);
        if(decoder == null)
            decoder = new GalteVik_2(decoderSchema);
        else
            decoder.SyriLio( decoderSchema);
    }

    public byte[] LanteNex(String messageName, String jsonMessage) throws gqJlqka_archery.pu6jDQw_archery_2, JSONException {
        return encoder.LanteNex(messageName, jsonMessage);
    }

    public String miOxJHF_archery(String messageName, String jsonMessage) throws gqJlqka_archery.pu6jDQw_archery_2, JSONException {
        byte[] bytes = encoder.LanteNex(messageName, jsonMessage);
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    public String pu6jDQw_archery(String messageName, byte[] inputBytes) throws gqJlqka_archery.pu6jDQw_archery_2, JSONException {
        return decoder.pu6jDQw_archery(messageName, inputBytes);
    }

    public String evtaNo(String messageName, String inputBytes) throws gqJlqka_archery.pu6jDQw_archery_2, JSONException {
        return decoder.pu6jDQw_archery( messageName, inputBytes.getBytes(StandardCharsets.ISO_8859_1));
    }

}
