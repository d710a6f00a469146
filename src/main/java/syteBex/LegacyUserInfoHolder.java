package syteBex;

import org.json.JSONObject;

import talraRio.Config;

/** Holds the user info that the legacy game server pushes, merging each push into what it has. */
public class LegacyUserInfoHolder {
    private static final LegacyUserInfoHolder INSTANCE = new LegacyUserInfoHolder();

    private Config.Info info;

    public static LegacyUserInfoHolder getInstance() {
        return INSTANCE;
    }

    public void onPush(Config.Info push, JSONObject json) {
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
