/*
 * Opens and keeps the game-server WebSocket. connect builds one URL per server host, hands the
 * list to the router to pick a working connection, adopts that connection as current and turns its
 * open, message, close and failure callbacks into bus events for SessionManager. Each callback is
 * dropped unless it comes from the current socket, so a replaced or cancelled socket publishes
 * nothing. Until login, sendMessage lets only login and echo requests through.
 */
package norneLor;

import valroNix.ConnectionAttempt;

import okhttp3.WebSocketListener;
import okhttp3.WebSocket;
import okhttp3.Response;

import K7x0luC_archery.EchoRequest;

import FentaTro.UploadPrefs;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.GsonHolder;
import com.appsflyer.ServerHosts;
import lanvaRo.Logger;

public class SocketManager extends WebSocketListener {


    private static SocketManager instance;

    /**
     * Empty until the first successful connect; then the URL of the socket the router chose.
     */
    public String getUrl() {
        return url;
    }

    private String url = "";

    /**
     * The only socket whose callbacks count. It is null before the first connect, while a new
     * connection is being fetched, and after a close or failure.
     */
    private ConnectionAttempt currentSocket;

    public static SocketManager getInstance() {
        if (instance == null)
            instance = new SocketManager();

        return instance;
    }

    public void init() {

    }

    /**
     * Built lazily by connect and kept across reconnects; it is rebuilt only when null or after
     * setOverrideSuffix.
     */
    String[] urls;
    private boolean urlsChanged = false;
    private String overrideSuffix = null;

    /**
     * Picks the suffix in this order: the stored key, then the override, then the device id
     * suffix. A non-empty stored key wins even when extractSuffix rejects it and yields an empty
     * suffix.
     */
    private String resolveUrlSuffix() {
        String suffix;
        String storedKey = UploadPrefs.getStoredKey();
        if (!TextUtils.isEmpty(storedKey)) {
            suffix = extractSuffix(storedKey);
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + suffix);
        }
        else if(overrideSuffix!=null)
        {
            suffix=overrideSuffix;
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + suffix);
        }
        else
        {
            suffix=lanvaRo.DeviceInfo.getIdSuffix();
            Log.v(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + suffix);
        }

        return suffix;
    }

    /**
     * Splits the key on the marker, takes the last part and keeps it only if it is valid hex. A
     * key split into three parts yields its third part, or an empty string if that part fails the
     * check. The marker is used as a regex by String.split.
     */
    private String extractSuffix(String storedKey) {
        if (TextUtils.isEmpty(storedKey)) {
            return "";
        }

        // Take the part after the last marker and accept it only if it passes validation
        String suffix = "";
        if (!TextUtils.isEmpty(storedKey) && storedKey.contains(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""))) {
            String marker = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
            String[] parts = storedKey.split(marker);
            if (parts.length > 1) {
                suffix = parts[parts.length - 1];
                if (lanvaRo.DeviceInfo.isValidHex(suffix)) {
                    return suffix;
                }
            }
        }
        return "";
    }

    public void connect() {
        if (urlsChanged) {
            urls = null;
        }
        if (urls == null) {
            urls = new String[ServerHosts.hosts.length];
            String endPoint=lanvaRo.DeviceInfo.isDebug(com.appsflyer.AppGlobals.getContext())
                    ? pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "")
                    : pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
            // Each URL is the host plus the endpoint, then the shard suffix and the extra suffix
            // as LinkFlags allow. resolveUrlSuffix runs once per host.
            for (int i = 0; i < urls.length; i++) {
                urls[i] = ServerHosts.hosts[i]+endPoint;
                if (ValraVex.LinkFlags.getInstance().useShardSuffix()) {
                    urls[i] += pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "") + resolveUrlSuffix();
                }
                if (ValraVex.LinkFlags.getInstance().useExtraSuffix())
                    if(ValraVex.LinkFlags.getInstance().useShardSuffix())
                        urls[i] += pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
                    else
                        urls[i] += pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
            }
        }

        // currentSocket is cleared before cancel, so the old socket's close or failure callbacks
        // fail the current-socket check and publish no stale events.
        WebSocket tmpCurrentSocket = currentSocket;
        currentSocket=null;
        if (tmpCurrentSocket != null)
            tmpCurrentSocket.cancel();

        AlriTor.AnalyticsManager.getInstance().onSocketStart();


        valroNix.RequestRouter.getInstance().fetch(urls, new valroNix.RequestRouter.Listener() {
            @Override
            public void onSuccess(ConnectionAttempt socket, Response response) {
                Log.v(pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""), pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
                AlriTor.AnalyticsManager.getInstance().onSocketConnected();
                // The override is spent once a connection succeeds, but URLs already built with it
                // stay cached until the next rebuild.
                urlsChanged = false;
                overrideSuffix=null;
                url = socket.getUrl();
                currentSocket = socket;
                socket.setListener(SocketManager.this);
                // currentSocket is set first, so this direct call passes the current-socket check
                // and publishes the open event that starts the echo and login.
                SocketManager.this.onOpen(socket, response);
            }

            @Override
            public void onFailure() {
                // Passing a null socket matches currentSocket, which connect cleared, so a failed
                // fetch publishes the closed event and SessionManager marks the session
                // disconnected.
                SocketManager.this.onClosed(null, 0, "");
            }
        });


    }

    /**
     * Returns false when no socket is current; otherwise the socket's own send result.
     */
    boolean send(String message) {
        if (currentSocket == null)
            return false;

        return currentSocket.send(message);
    }

    /**
     * Before login, only login and echo requests are sent; anything else is refused and returns
     * false.
     */
    public boolean sendMessage(elvoZo.SocketMessage message) {
        if (!(message instanceof K7x0luC_archery.LoginRequest)
                && !(message instanceof EchoRequest)
                && !SessionManager.getInstance().isLoggedIn()
        )
            return false;

        String json = GsonHolder.getGson().toJson(message);
        return send(json);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        if (currentSocket != webSocket)
            return;

        Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.oZcRApv_archery, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if (currentSocket != webSocket)
            return;

        Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        elvoZo.IncomingMessage message = GsonHolder.getGson().fromJson(text, elvoZo.IncomingMessage.class);
        // The raw text is kept so the login reply can be handed whole to ConfigSdk.onResponse.
        message.json = text;
        pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.zs9CwPL_archery, message);

    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        if (currentSocket != webSocket)
            return;

        Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (currentSocket != webSocket)
            return;

        onClosed();
        Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.sgpwTDV_archery, null);

    }

    private void onClosed() {
        currentSocket = null;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        if (currentSocket != webSocket)
            return;

        onClosed();
        Logger.d(TAG, pu6jDQw_archery.StringDecoder.decode(new byte[]{}, ""));

        pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.xY2IMf6_archery, null);
    }

    /**
     * Marks the URL list stale, so the next connect rebuilds it with this suffix unless a stored
     * key takes priority.
     */
    public void setOverrideSuffix(String suffix) {
        urlsChanged = true;
        this.overrideSuffix = suffix;
    }

    private static String TAG = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");

}
