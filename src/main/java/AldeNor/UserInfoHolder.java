package AldeNor;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;

import org.json.JSONObject;

import seldeVia.ArcheryLoader;

/**
 * Holds the user's info that the server pushes on the new stack (the purchased items and the per-user
 * settings), merging each push into what it has, and tells the bus when the items change.
 */
public class UserInfoHolder implements pD1wD3C_archery.BusListener {
    private static UserInfoHolder instance;

    public ArcheryLoader.Config config;
    private boolean started;

    public static UserInfoHolder getInstance() {
        if (instance == null) {
            instance = new UserInfoHolder();
        }
        return instance;
    }

    public void init() {
        if (started) {
            return;
        }
        started = true;
        pD1wD3C_archery.EventBus.getInstance().subscribe(this, pD1wD3C_archery.BusEvent.zs9CwPL_archery);
    }

    /** Forgets the pushed info (the session was dropped). */
    public void clear() {
        config = null;
    }

    @Override
    public void onEvent(pD1wD3C_archery.BusEvent event, Object arg) {
        if (event != pD1wD3C_archery.BusEvent.zs9CwPL_archery || !(arg instanceof elvoZo.IncomingMessage)) {
            return;
        }
        elvoZo.IncomingMessage message = (elvoZo.IncomingMessage) arg;
        if (!TextUtils.equals(message.type, elvoZo.MessageTypes.INFO) || TextUtils.isEmpty(message.json)) {
            return;
        }
        try {
            ArcheryLoader info = GsonHolder.getGson().fromJson(message.json, ArcheryLoader.class);
            if (info == null || info.data == null || info.data.config == null) {
                return;
            }
            JSONObject json = new JSONObject(message.json).getJSONObject("data").getJSONObject("config");
            if (config == null) {
                config = info.data.config;
            } else {
                config.merge(info.data.config, json);
            }
            pD1wD3C_archery.EventBus.getInstance().publish(pD1wD3C_archery.BusEvent.djSXhNk_archery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
