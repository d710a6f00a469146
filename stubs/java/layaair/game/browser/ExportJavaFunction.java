package layaair.game.browser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the LayaAir engine's Java-to-JS bridge. The engine is not here: each callback it would
 * hand to the game's JS is recorded (in {@link #RECORDED}) and printed, one line each.
 */
public class ExportJavaFunction {
    /** Every callback received, as printed (without the prefix). */
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void CallBackToJS(Object javaToJS, String function, Object value) {
        String call = "CallBackToJS(" + javaToJS + ", " + function + ", " + value + ")";
        RECORDED.add(call);
        System.out.println("[laya] " + call);
    }
}
