package norneLor;

/** Drops the new stack's session (its token and pushed user info); a live link logs in afresh. */
public class ClearSdk {
    private static final ClearSdk INSTANCE = new ClearSdk();

    public static ClearSdk getInstance() {
        return INSTANCE;
    }

    public void clearSession() {
        SessionManager.getInstance().clear();
    }
}
