package syteBex;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.GsonHolder;
import com.appsflyer.AppGlobals;

import CHkAr8n_archery.pu6jDQw_archery_2.pu6jDQw_archery_3;
import talraRio.Config;

/**
 * The legacy stack's session and config: connects while the app is in the foreground, logs in as soon as
 * the link is handshaken, takes the config the login reply carries (parse, cache, hand out), reconnects a
 * dropped link with a backoff (1 s, doubling up to 60 s), at once when the app comes back or the network
 * returns, and reads the per-user values the server pushes.
 */
public class LegacyConfig implements vBASLl7_archery.GalteVik_2 {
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
    static class Login extends uowEAzU_archery.pu6jDQw_archery_2 {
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
        vBASLl7_archery.pu6jDQw_archery_2 bus = vBASLl7_archery.pu6jDQw_archery_2.zSTTpXj_archery();
        bus.pu6jDQw_archery(this, vBASLl7_archery.alteFen_2.Fkkavnh_archery);
        bus.pu6jDQw_archery(this, vBASLl7_archery.alteFen_2.RESUME);
        bus.pu6jDQw_archery(this, vBASLl7_archery.alteFen_2.NETWORK);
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
        if (m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().getState() == pu6jDQw_archery_3.oMJkEy3_archery
                && AppGlobals.isForeground) {
            m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().connect();
        }
    }

    @Override
    public void alteFen(vBASLl7_archery.alteFen_2 event, Object data) {
        switch (event) {
            case Fkkavnh_archery:
                onState((pu6jDQw_archery_3) data);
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

    private void onState(pu6jDQw_archery_3 state) {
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
        m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().pu6jDQw_archery(norbeFen.RouteConstants.CONN_LOGIN, body, new w8bjvxT_archery.alteFen_2() {
            @Override
            public void pu6jDQw_archery(uowEAzU_archery.alteFen_2 response) {
                onResponse(response.CC2WSIJ_archery);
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
        alteFen_2.hcTAHqn_archery().clear();
        if (m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().getState() != pu6jDQw_archery_3.oMJkEy3_archery) {
            m16Way9_archery.pu6jDQw_archery_2.md1Y7oj_archery().connect();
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
        return alteFen_2.hcTAHqn_archery().getInfo();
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
