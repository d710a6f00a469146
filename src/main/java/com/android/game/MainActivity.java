package com.android.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

/** The host game's Activity: holds the engine's view and the banner container. */
public class MainActivity extends Activity {
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
    }

    public FrameLayout getContainer() {
        return container;
    }
}
