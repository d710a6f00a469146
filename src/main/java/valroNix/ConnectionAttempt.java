/*
 * Opens one websocket to one URL as soon as it is built and acts as that socket for its listener:
 * request, queueSize, send and close pass straight to the OkHttp socket, while each OkHttp
 * callback is posted to the main looper and handed to whichever listener is current when it runs,
 * with this attempt as the socket argument. State starts at gypNOcQ_archery, moves to OPEN on
 * open, to t7gUEjo_archery on a failure unless it is already LKtxxkL_archery, and to
 * LKtxxkL_archery on close or cancel. The listener is read at delivery time, so one set with
 * setListener also gets callbacks that were queued before the swap but had not yet run.
 */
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
public class ConnectionAttempt implements WebSocket {

    /** The attempt's state. */
    public enum State {
        /** Connecting. */
        gypNOcQ_archery,
        /** Open. */
        OPEN,
        /** Failed. */
        t7gUEjo_archery,
        /** Closed or cancelled. */
        LKtxxkL_archery
    }

    /**
     * One client for every attempt, built lazily by client(); attempts made later reuse it instead
     * of building a client each.
     */
    private static OkHttpClient sharedClient;

    private final String url;
    private final WebSocket socket;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because setListener may run on a thread other than the main-thread runnables that
     * read it; each runnable copies it to a local once, so its null check and its call see the
     * same listener.
     */
    private volatile WebSocketListener listener;
    /**
     * Written by the main-thread runnables and by cancel on the caller's thread; volatile lets
     * getState on any thread see the latest write.
     */
    private volatile State state = State.gypNOcQ_archery;

    public ConnectionAttempt(String url, WebSocketListener listener) {
        this.url = url;
        this.listener = listener;
        // The socket starts connecting inside the constructor, so url and listener are assigned
        // first; the handler is a field initializer and already exists before any callback can be
        // posted.
        socket = client().newWebSocket(new Request.Builder().url(url).build(), new Relay());
    }

    /**
     * Synchronized so two attempts built at once on different threads still share one client
     * rather than each creating its own.
     */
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
    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    public State getState() {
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
        // The state is set before the socket is cancelled, so a failure callback that follows the
        // cancel keeps LKtxxkL_archery: onFailure only moves other states to t7gUEjo_archery.
        state = State.LKtxxkL_archery;
        socket.cancel();
    }

    /** Hands OkHttp's callbacks to the main thread, in order. */
    private class Relay extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, final Response response) {
            // Posting instead of calling here moves every listener call off OkHttp's thread onto
            // the main thread; one Handler on one looper keeps them in the order OkHttp raised
            // them.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only a connecting attempt becomes OPEN; one cancelled before this runs stays
                    // LKtxxkL_archery, though its listener still hears onOpen.
                    if (state == State.gypNOcQ_archery) {
                        state = State.OPEN;
                    }
                    // Read once into a local, since setListener may change the field between the
                    // null check and the call.
                    WebSocketListener current = listener;
                    if (current != null) {
                        current.onOpen(ConnectionAttempt.this, response);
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
                        current.onMessage(ConnectionAttempt.this, text);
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
                        current.onMessage(ConnectionAttempt.this, bytes);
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
                        current.onClosing(ConnectionAttempt.this, code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket webSocket, final int code, final String reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Closed wins over any earlier state, including OPEN or t7gUEjo_archery.
                    state = State.LKtxxkL_archery;
                    WebSocketListener current = listener;
                    if (current != null) {
                        current.onClosed(ConnectionAttempt.this, code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(WebSocket webSocket, final Throwable t, final Response response) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Cancelled counts as closed rather than failed: after cancel() sets
                    // LKtxxkL_archery the following failure keeps it, while a failure during
                    // connecting or while open gives t7gUEjo_archery.
                    if (state != State.LKtxxkL_archery) {
                        state = State.t7gUEjo_archery;
                    }
                    WebSocketListener current = listener;
                    if (current != null) {
                        current.onFailure(ConnectionAttempt.this, t, response);
                    }
                }
            });
        }
    }
}
