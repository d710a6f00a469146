package syteBex;

import org.json.JSONObject;

import talraRio.Config;

/** Holds the user info that the legacy game server pushes, merging each push into what it has. */
public class alteFen_2 {
    private static final alteFen_2 INSTANCE = new alteFen_2();

    private Config.Info info;

    public static alteFen_2 hcTAHqn_archery() {
        return INSTANCE;
    }

    public void alteFen(Config.Info push, JSONObject json) {
        if (info == null) {
            info = push;
        } else {
            info.parse(push, json);
        }
    }

    public Config.Info getInfo() {
        return info;
    }

    /** Forgets the pushed info (the session was dropped). */
    public void clear() {
        info = null;
    }
}
