package ValraVex;

import java.util.Map;

/**
 * The new stack's server clock: keeps the offset between the local clock and the server's, updated from
 * every server message that carries the server time.
 */
public class ServerClock implements pD1wD3C_archery.BusListener {
    /** Where a server message carries the server time (ms) in its data. */
    public static final String KEY_TIME = "time";

    private static ServerClock instance = null;

    // Difference between the local clock and the server clock
    private long offset = 0L;
    private boolean started;

    public static ServerClock getInstance() {
        if (instance == null) {
            instance = new ServerClock();
        }
        return instance;
    }

    public void init() {
        if (started) {
            return;
        }
        started = true;
        setServerTime(System.currentTimeMillis());
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.zs9CwPL_archery);
    }

    public void setServerTime(long serverDate) {
        this.offset = System.currentTimeMillis() - serverDate;
    }

    /** The server's time now, in ms. */
    public long getServerTime() {
        return System.currentTimeMillis() - offset;
    }

    @Override
    public void onEvent(pD1wD3C_archery.BusEvent event, Object arg) {
        if (event == pD1wD3C_archery.BusEvent.zs9CwPL_archery && arg instanceof elvoZo.IncomingMessage) {
            Object data = ((elvoZo.IncomingMessage) arg).data;
            if (data instanceof Map && ((Map<?, ?>) data).get(KEY_TIME) instanceof Number) {
                long time = ((Number) ((Map<?, ?>) data).get(KEY_TIME)).longValue();
                if (time > 0) {
                    setServerTime(time);
                }
            }
        }
    }
}
