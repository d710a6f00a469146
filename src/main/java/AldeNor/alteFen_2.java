package AldeNor;

import android.text.TextUtils;

import com.appsflyer.GsonHolder;

import org.json.JSONObject;

import seldeVia.ArcheryLoader;

/**
 * Holds the user's info that the server pushes on the new stack (the purchased items and the per-user
 * settings), merging each push into what it has, and tells the bus when the items change.
 */
public class alteFen_2 implements pD1wD3C_archery.GalteVik_2 {
    private static alteFen_2 instance;

    public ArcheryLoader.Config rD6NIun_archery;
    private boolean started;

    public static alteFen_2 MJwTHUY_archery() {
        if (instance == null) {
            instance = new alteFen_2();
        }
        return instance;
    }

    public void init() {
        if (started) {
            return;
        }
        started = true;
        pD1wD3C_archery.pu6jDQw_archery_2.uowEAzU_archery().pu6jDQw_archery(this, pD1wD3C_archery.alteFen_2.zs9CwPL_archery);
    }

    /** Forgets the pushed info (the session was dropped). */
    public void clear() {
        rD6NIun_archery = null;
    }

    @Override
    public void alteFen(pD1wD3C_archery.alteFen_2 event, Object arg) {
        if (event != pD1wD3C_archery.alteFen_2.zs9CwPL_archery || !(arg instanceof elvoZo.GalteVik_2)) {
            return;
        }
        elvoZo.GalteVik_2 message = (elvoZo.GalteVik_2) arg;
        if (!TextUtils.equals(message.type, elvoZo.YzfeXuH_archery_2.INFO) || TextUtils.isEmpty(message.CC2WSIJ_archery)) {
            return;
        }
        try {
            ArcheryLoader info = GsonHolder.getGson().fromJson(message.CC2WSIJ_archery, ArcheryLoader.class);
            if (info == null || info.data == null || info.data.config == null) {
                return;
            }
            JSONObject json = new JSONObject(message.CC2WSIJ_archery).getJSONObject("data").getJSONObject("config");
            if (rD6NIun_archery == null) {
                rD6NIun_archery = info.data.config;
            } else {
                rD6NIun_archery.merge(info.data.config, json);
            }
            pD1wD3C_archery.pu6jDQw_archery_2.uowEAzU_archery().pu6jDQw_archery(pD1wD3C_archery.alteFen_2.djSXhNk_archery, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
