package EldeTro;

import android.util.Log;

import org.json.JSONObject;

public class ArcheryTimer implements vBASLl7_archery.GalteVik_2 {
    private static ArcheryTimer instance = null;

    // Difference between the local clock and the server clock
    private long offset = 0L;
    private long serverTime;

    public void init() {
        setServerTime(System.currentTimeMillis());
        vBASLl7_archery.pu6jDQw_archery_2.zSTTpXj_archery().
                pu6jDQw_archery(this, vBASLl7_archery.alteFen_2.kW0dsm3_archery);
    }

    public static ArcheryTimer getInstance() {
        if (instance == null) {
            instance = new ArcheryTimer();
        }

        return instance;
    }

    private long localNow() {
        return System.currentTimeMillis();
    }

    private void parseServerTime(String body) {
        try {
            Log.v(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""),
                    pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
                long time = jsonObject.getLong(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                if (time > 0) {
                    setServerTime(time);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setServerTime(long serverDate) {
        this.serverTime = serverDate;
        this.offset = localNow() - this.serverTime;
    }

    public long getServerTime() {
        return localNow() - offset;
    }

    @Override
    public void alteFen(vBASLl7_archery.alteFen_2 event, Object arg) {
        switch (event) {
            case kW0dsm3_archery:
                parseServerTime(((uowEAzU_archery.alteFen_2) arg).CC2WSIJ_archery);
                break;
            default:
                break;
        }
    }

}
