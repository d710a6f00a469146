/*
 * Estimates server time by storing how far the local clock is from the last server timestamp
 * received. init seeds the estimate with local time, giving an offset of 0. It then subscribes to
 * one bus event whose packets carry JSON with a timestamp. Each such packet updates the offset
 * through setServerTime. getServerTime applies the stored offset to the current local time.
 */
package EldeTro;

import android.util.Log;

import org.json.JSONObject;

public class ArcheryTimer implements vBASLl7_archery.LegacyBusListener {
    private static ArcheryTimer instance = null;

    // Difference between the local clock and the server clock
    private long offset = 0L;
    /**
     * Holds the last raw server value; getServerTime does not read it.
     */
    private long serverTime;

    public void init() {
        setServerTime(System.currentTimeMillis());
        vBASLl7_archery.LegacyEventBus.getInstance().
                subscribe(this, vBASLl7_archery.LegacyBusEvent.kW0dsm3_archery);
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
                // A missing field, a non-positive value or malformed JSON leaves the previous
                // offset in place.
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
        // For example, a local time of 10000 and a server time of 9000 give an offset of 1000. A
        // later local time of 15000 then yields a server time of 14000.
        this.offset = localNow() - this.serverTime;
    }

    public long getServerTime() {
        return localNow() - offset;
    }

    @Override
    public void onEvent(vBASLl7_archery.LegacyBusEvent event, Object arg) {
        switch (event) {
            case kW0dsm3_archery:
                // There is no try block here, so an argument that is not a Packet throws out of
                // onEvent.
                parseServerTime(((uowEAzU_archery.Packet) arg).json);
                break;
            default:
                break;
        }
    }

}
