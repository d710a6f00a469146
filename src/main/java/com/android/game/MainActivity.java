package com.android.game;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

import AlveRix.ActivityTracker;
import TalriVex.Cocos2dxEvalBridge;

/** The host game's Activity: holds the engine's view and the banner container. */
public class MainActivity extends Cocos2dxActivity {
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        // the SDK's events reach the game's JS through the engine's eval bridge
        ActivityTracker.getInstance().init(this, new Cocos2dxEvalBridge(), container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityTracker.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    public FrameLayout getContainer() {
        return container;
    }
}
