package CHkAr8n_archery;

/** The legacy session. */
public class LegacySession {

    /** The legacy session's states, posted on the legacy bus as they change. */
    public enum State {
        /** Connecting to the game server. */
        byF8Kxh_archery,
        /** Connected and handshaken. */
        wCEv2Hq_archery,
        /** Logged in. */
        g2THq62_archery,
        /** Disconnected. */
        oMJkEy3_archery
    }
}
