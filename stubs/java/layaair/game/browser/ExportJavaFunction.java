package layaair.game.browser;

/**
 * Stand-in for the LayaAir engine's Java-to-JS bridge. The engine is not here: each callback it would
 * hand to the game's JS is printed, one line each.
 */
public class ExportJavaFunction {
    public static void CallBackToJS(Object javaToJS, String function, Object value) {
        System.out.println("[laya] CallBackToJS(" + javaToJS + ", " + function + ", " + value + ")");
    }
}
