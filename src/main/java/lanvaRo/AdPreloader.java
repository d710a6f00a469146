package lanvaRo;

/**
 * Runs once the game has started (after its JS {@code init}): the game's first screen is up, so the
 * launch mask over it is taken away.
 */
public class AdPreloader {
    private static final AdPreloader instance = new AdPreloader();

    public static AdPreloader getInstance() {
        return instance;
    }

    public void preload() {
        SplashOverlay.getInstance().hide();
    }
}
