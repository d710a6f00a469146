package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos Creator 3.x engine's Java-to-JS bridge. The engine is not here: each script it
 * would run is printed, one line each, and kept in order.
 */
public class CocosJavascriptJavaBridge {
    public static final List<String> scripts = new ArrayList<>();

    public static void evalString(String script) {
        scripts.add(script);
        System.out.println("[cocos] evalString(" + script + ")");
    }
}
