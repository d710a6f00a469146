package CHkAr8n_archery;

/** Drops the legacy stack's session (its token and pushed user info); a live link logs in afresh. */
public class LegacyClearSdk {
    private static final LegacyClearSdk INSTANCE = new LegacyClearSdk();

    public static LegacyClearSdk getInstance() {
        return INSTANCE;
    }

    public void clearSession() {
        syteBex.LegacyConfig.getInstance().clear();
    }
}
