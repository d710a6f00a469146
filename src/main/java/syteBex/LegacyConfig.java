package syteBex;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;

import CHkAr8n_archery.LegacySession.State;
import talraRio.Config;

/**
 * The legacy stack's session and config: connects while the app is in the foreground, logs in as soon as
 * the link is handshaken, takes the config the login reply carries (parse, cache, hand out), reconnects a
 * dropped link with a backoff (1 s, doubling up to 60 s), at once when the app comes back or the network
 * returns, and reads the per-user values the server pushes.
 */
public class LegacyConfig implements vBASLl7_archery.LegacyBusListener {
    private static final LegacyConfig INSTANCE = new LegacyConfig();

    static final int MAX_BACKOFF_S = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private int backoffSeconds;
    private String token;

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    /** The login body: the session token, the package. */
    static class Login extends uowEAzU_archery.RequestBody {
        String token;
        String packageName;
    }

    public static LegacyConfig getInstance() {
        return INSTANCE;
    }

    /** Starts the legacy session: listens on the legacy bus, starts the server clock and the push router. */
    public void init() {
        if (started) {
            return;
        }
        started = true;
        vBASLl7_archery.LegacyEventBus bus = vBASLl7_archery.LegacyEventBus.getInstance();
        bus.subscribe(this, vBASLl7_archery.LegacyBusEvent.Fkkavnh_archery);
        bus.subscribe(this, vBASLl7_archery.LegacyBusEvent.RESUME);
        bus.subscribe(this, vBASLl7_archery.LegacyBusEvent.NETWORK);
        EldeTro.ArcheryTimer.getInstance().init();
        EldeTro.ArcheryEventRouter.getInstance().init();
        connect();
    }

    /** Connects the link (again) if it is down; the login follows the handshake. */
    public void connect() {
        if (!started) {
            init();
            return;
        }
        handler.removeCallbacks(reconnect);
        if (m16Way9_archery.LegacyLink.getInstance().getState() == State.oMJkEy3_archery
                && AppGlobals.isForeground) {
            m16Way9_archery.LegacyLink.getInstance().connect();
        }
    }

    @Override
    public void onEvent(vBASLl7_archery.LegacyBusEvent event, Object data) {
        switch (event) {
            case Fkkavnh_archery:
                onState((State) data);
                break;
            case RESUME:
                backoffSeconds = 0;
                connect();
                break;
            case NETWORK:
                if (Boolean.TRUE.equals(data)) {
                    backoffSeconds = 0;
                    connect();
                }
                break;
            default:
                break;
        }
    }

    private void onState(State state) {
        switch (state) {
            case wCEv2Hq_archery:
                login();
                break;
            case g2THq62_archery:
                backoffSeconds = 0;
                break;
            case oMJkEy3_archery:
                backoffSeconds = backoffSeconds == 0 ? 1 : Math.min(backoffSeconds * 2, MAX_BACKOFF_S);
                handler.removeCallbacks(reconnect);
                handler.postDelayed(reconnect, backoffSeconds * 1000L);
                break;
            default:
                break;
        }
    }

    private void login() {
        Login body = new Login();
        body.token = token;
        body.packageName = AppGlobals.getContext().getPackageName();
        m16Way9_archery.LegacyLink.getInstance().request(norbeFen.RouteConstants.CONN_LOGIN, body, new w8bjvxT_archery.ReplyCallback() {
            @Override
            public void onReply(uowEAzU_archery.Packet response) {
                onResponse(response.json);
            }
        });
    }

    /** The login reply: its data is the login config. */
    void onResponse(String raw) {
        try {
            Config reply = GsonHolder.getGson().fromJson(raw, Config.class);
            if (reply == null || reply.wZgxKiW_archery != 0 || reply.data == null) {
                return;
            }
            token = reply.data.name;
            ConfigManager.getInstance().onResponse(reply);
            ConfigManager.getInstance().saveFromJson(raw);
            ConfigHolder.getInstance().saveConfig(reply.data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Drops the session: forgets its token and the pushed user info; a live link logs in afresh. */
    public void clear() {
        token = null;
        LegacyUserInfoHolder.getInstance().clear();
        if (m16Way9_archery.LegacyLink.getInstance().getState() != State.oMJkEy3_archery) {
            m16Way9_archery.LegacyLink.getInstance().connect();
        }
    }

    /** Before the game gets its first values: applies the cached config when no reply came yet. */
    public void sync() {
        if (ConfigHolder.getInstance().getConfig() != null) {
            return;
        }
        Config cached = new Config();
        cached.data = new Config.Params();
        ConfigManager.getInstance().onResponse(cached);
    }

    private Config.Info info() {
        return LegacyUserInfoHolder.getInstance().getInfo();
    }

    public boolean isReady() {
        return info() != null && info().enabled;
    }

    public String getVersion() {
        return info() != null && !TextUtils.isEmpty(info().titleText) ? info().titleText : "";
    }

    /** The interstitial probability (percent): the legacy server sends none, so it is not limited. */
    public float getRatio() {
        return 100f;
    }
}
