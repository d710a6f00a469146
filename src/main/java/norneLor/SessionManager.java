package norneLor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.AppGlobals;

import java.util.HashMap;
import java.util.Map;

/**
 * The new stack's session: connects the game-server link, says hello (echo), logs in, keeps the link
 * alive with a heartbeat, and tells the bus of every state change (the reconnect policy
 * {@link alteFen_2} acts on them).
 */
public class SessionManager implements pD1wD3C_archery.BusListener {

    public enum State {
        /** Connecting to the game server. */
        byF8Kxh_archery,
        /** Connected, not logged in yet. */
        wCEv2Hq_archery,
        /** Logged in. */
        Mpd0ywS_archery,
        /** Disconnected. */
        oMJkEy3_archery
    }

    /** The login message's data: the session token, the cached config's md5, the package. */
    static final String KEY_TOKEN = "token";
    static final String KEY_MD5 = "md5";
    static final String KEY_PACKAGE = "packageName";
    /** In the login reply's data: the heartbeat interval (s); in a refusal's data: when to try again (s). */
    static final String KEY_HEARTBEAT = "heartbeat";
    static final String KEY_RETRY = "retry";

    static final long DEFAULT_HEARTBEAT_MS = 30000L;

    private static SessionManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private State state = State.oMJkEy3_archery;
    private boolean started;
    private boolean echoed;
    private String token;
    private long heartbeatMs = DEFAULT_HEARTBEAT_MS;

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            if (state == State.Mpd0ywS_archery) {
                SocketManager.getInstance().sendMessage(new K7x0luC_archery.EchoRequest());
                handler.postDelayed(this, heartbeatMs);
            }
        }
    };

    public static SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /**
     * Starts the new stack's session: its parts (the reconnect policy, the server clock, the pushed user info,
     * the archery requests), then connects.
     */
    public void init() {
        if (started) {
            return;
        }
        started = true;
        pD1wD3C_archery.EventBus bus = pD1wD3C_archery.EventBus.getInstance();
        bus.subscribe(this, pD1wD3C_archery.BusEvent.oZcRApv_archery);
        bus.subscribe(this, pD1wD3C_archery.BusEvent.zs9CwPL_archery);
        bus.subscribe(this, pD1wD3C_archery.BusEvent.sgpwTDV_archery);
        bus.subscribe(this, pD1wD3C_archery.BusEvent.xY2IMf6_archery);
        ValraVex.ServerClock.getInstance().init();
        AldeNor.UserInfoHolder.getInstance().init();
        ValraVex.EventReporter.getInstance().init();
        ReconnectPolicy.getInstance().init();
        connect();
    }

    public void connect() {
        if (!started) {
            init();
            return;
        }
        setState(State.byF8Kxh_archery);
        try {
            SocketManager.getInstance().connect();
        } catch (RuntimeException e) {
            // an attempt that cannot even start is a failed attempt
            e.printStackTrace();
            setState(State.oMJkEy3_archery);
        }
    }

    /** Logged in. */
    public boolean isLoggedIn() {
        return state == State.Mpd0ywS_archery;
    }

    public State getState() {
        return state;
    }

    /** Down, so a reconnect is due. */
    public boolean isDisconnected() {
        return state == State.oMJkEy3_archery;
    }

    public String getToken() {
        return token;
    }

    /** Drops the session: forgets its token and the pushed user info; a live link logs in afresh. */
    public void clear() {
        token = null;
        AldeNor.UserInfoHolder.getInstance().clear();
        if (state != State.oMJkEy3_archery) {
            handler.removeCallbacks(heartbeat);
            connect();
        }
    }

    @Override
    public void onEvent(pD1wD3C_archery.BusEvent event, Object body) {
        switch (event) {
            case oZcRApv_archery:
                onOpen();
                break;
            case zs9CwPL_archery:
                onMessage((elvoZo.IncomingMessage) body);
                break;
            case sgpwTDV_archery:
            case xY2IMf6_archery:
                handler.removeCallbacks(heartbeat);
                setState(State.oMJkEy3_archery);
                break;
            default:
                break;
        }
    }

    private void onOpen() {
        echoed = false;
        setState(State.wCEv2Hq_archery);
        AlriTor.AnalyticsManager.getInstance().onHandshakeStart();
        SocketManager.getInstance().sendMessage(new K7x0luC_archery.EchoRequest());
    }

    private void onMessage(elvoZo.IncomingMessage message) {
        if (state != State.wCEv2Hq_archery || message == null) {
            return;
        }
        if (!echoed) {
            // the echo's answer: the link works both ways, log in
            echoed = true;
            AlriTor.AnalyticsManager.getInstance().onHandshakeSucceed();
            AlriTor.AnalyticsManager.getInstance().onLoginStart();
            SocketManager.getInstance().sendMessage(loginMessage());
        } else if (!TextUtils.isEmpty(message.token)) {
            token = message.token;
            heartbeatMs = seconds(message, KEY_HEARTBEAT) > 0 ? seconds(message, KEY_HEARTBEAT) * 1000L : DEFAULT_HEARTBEAT_MS;
            AlriTor.AnalyticsManager.getInstance().onLoginSucceed();
            AldeNor.ConfigSdk.getInstance().onResponse(message.json);
            setState(State.Mpd0ywS_archery);
            handler.removeCallbacks(heartbeat);
            handler.postDelayed(heartbeat, heartbeatMs);
        } else if (seconds(message, KEY_RETRY) > 0) {
            // refused for now: hold off as long as the server asks
            ReconnectPolicy.getInstance().delayReconnect(seconds(message, KEY_RETRY));
        }
    }

    private K7x0luC_archery.LoginRequest loginMessage() {
        K7x0luC_archery.LoginRequest login = new K7x0luC_archery.LoginRequest();
        if (!TextUtils.isEmpty(token)) {
            login.type = elvoZo.MessageTypes.VERIFY_TOKEN;
        }
        Map<String, String> data = new HashMap<>();
        data.put(KEY_TOKEN, token);
        seldeVia.ConfigModels.CachedConfig cached = AldeNor.ConfigParser.getInstance().getCachedConfig();
        data.put(KEY_MD5, cached != null ? cached.xz4HFmQ_archery : null);
        data.put(KEY_PACKAGE, AppGlobals.getContext().getPackageName());
        login.data = data;
        return login;
    }

    private static int seconds(elvoZo.IncomingMessage message, String key) {
        if (message.data instanceof Map && ((Map<?, ?>) message.data).get(key) instanceof Number) {
            return ((Number) ((Map<?, ?>) message.data).get(key)).intValue();
        }
        return 0;
    }

    private void setState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.ZJzM28G_archery, newState);
    }
}
