package com.cocos.lib;

import android.app.Activity;

/** Stand-in for the Cocos Creator 3.x engine's activity. The engine is not here. */
public class CocosActivity extends Activity {
}
