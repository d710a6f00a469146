package valroNix;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One connection attempt to one URL: a websocket opened at once, whose callbacks reach the current listener on
 * the main thread with this attempt as their socket. The listener can be swapped when the attempt wins a race.
 */
public class SyriLio_2 implements WebSocket {

    /** The attempt's state. */
    public enum pu6jDQw_archery_2 {
        /** Connecting. */
        gypNOcQ_archery,
        /** Open. */
        OPEN,
        /** Failed. */
        t7gUEjo_archery,
        /** Closed or cancelled. */
        LKtxxkL_archery
    }

    private static OkHttpClient sharedClient;

    private final String url;
    private final WebSocket socket;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile WebSocketListener listener;
    private volatile pu6jDQw_archery_2 state = pu6jDQw_archery_2.gypNOcQ_archery;

    public SyriLio_2(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        socket = client().newWebSocket(new Request.Builder().url(url).build(), new Relay());
    }

    private static synchronized OkHttpClient client() {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient();
        }
        return sharedClient;
    }

    public String getUrl() {
        return url;
    }

    /** Sets the listener that gets this attempt's callbacks from now on. */
    public void pu6jDQw_archery(WebSocketListener listener) {
        this.listener = listener;
    }

    public pu6jDQw_archery_2 YVlHiA6_archery() {
        return state;
    }

    @Override
    public Request request() {
        return socket.request();
    }

    @Override
    public long queueSize() {
        return socket.queueSize();
    }

    @Override
    public boolean send(String text) {
        return socket.send(text);
    }

    @Override
    public boolean send(ByteString bytes) {
        return socket.send(bytes);
    }

    @Override
    public boolean close(int code, String reason) {
        return socket.close(code, reason);
    }

    @Override
    public void cancel() {
        state = pu6jDQw_archery_2.LKtxxkL_archery;
        socket.cancel();
    }

    /** Hands OkHttp's callbacks to the main thread, in order. */
    private class Relay extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == pu6jDQw_archery_2.gypNOcQ_archery) {
                        state = pu6jDQw_archery_2.OPEN;
                    }
                    WebSocketListener current = listener;
                    if (current != null) {
                        current.onOpen(SyriLio_2.this, response);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final String text) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WebSocketListener current = listener;
                    if (current != null) {
                        current.onMessage(SyriLio_2.this, text);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket webSocket, final ByteString bytes) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WebSocketListener current = listener;
                    if (current != null) {
                        current.onMessage(SyriLio_2.this, bytes);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, final int code, final String reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WebSocketListener current = listener;
                    if (current != null) {
                        current.onClosing(SyriLio_2.this, code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    state = pu6jDQw_archery_2.LKtxxkL_archery;
                    WebSocketListener current = listener;
                    if (current != null) {
                        current.onClosed(SyriLio_2.this, code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state != pu6jDQw_archery_2.LKtxxkL_archery) {
                        state = pu6jDQw_archery_2.t7gUEjo_archery;
                    }
                    WebSocketListener current = listener;
                    if (current != null) {
                        current.onFailure(SyriLio_2.this, t, response);
                    }
                }
            });
        }
    }
}
