package com.android.game;

import AlriTor.AnalyticsManager;
import AlveRix.ListenerDelegate;

import com.appsflyer.ActiveSubscription;
import com.appsflyer.UnconsumedOrder;

import java.util.Collections;

/**
 * Not a test: lets the example's calls file hand the game's listener values a calls line cannot spell
 * (lists of orders and subscriptions).
 */
public class ListenerCalls {
    /** An unconsumed order for the game; false when the game is not ready (it is queued). */
    public static boolean order(String id, String orderId) {
        UnconsumedOrder order = new UnconsumedOrder();
        order.id = id;
        order.orderId = orderId;
        return ListenerDelegate.getInstance().sendOrders(Collections.singletonList(order));
    }

    /** An active subscription for the game; false when the game is not ready (it is queued). */
    public static boolean subscription(String id, long expireTime) {
        ActiveSubscription subscription = new ActiveSubscription();
        subscription.id = id;
        subscription.expireTime = expireTime;
        return ListenerDelegate.getInstance().sendSubscriptions(Collections.singletonList(subscription));
    }

    /** A connectivity change as the start reports it: the facade posts it on the bus of the stack in use. */
    public static void networkChanged() {
        AnalyticsManager.getInstance().onNetworkChanged();
    }

    /** The facade's prompt: prints whether a dialog is showing. */
    public static boolean prompt(String message, String url) {
        AnalyticsManager.getInstance().showDialog(message, false, null, url);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }
}
