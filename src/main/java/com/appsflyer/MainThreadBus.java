package com.appsflyer;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** An event bus: listeners register per event; events reach them on the main thread. */
public abstract class MainThreadBus<E, L> {
    private final Map<E, List<L>> listeners = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Registers the listener for one event. */
    protected void register(L listener, E event) {
        listeners.putIfAbsent(event, new CopyOnWriteArrayList<L>());
        ((CopyOnWriteArrayList<L>) listeners.get(event)).addIfAbsent(listener);
    }

    /** Posts the event: delivered at once on the main thread, else handed to it. */
    protected void post(final E event, final Object body) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event, body);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(event, body);
                }
            });
        }
    }

    private void dispatch(E event, Object body) {
        List<L> list = listeners.get(event);
        if (list == null) {
            return;
        }
        for (L listener : list) {
            deliver(listener, event, body);
        }
    }

    protected abstract void deliver(L listener, E event, Object body);
}
