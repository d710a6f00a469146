package vBASLl7_archery;

import com.appsflyer.MainThreadBus;

/** The legacy stack's event bus: listeners register per event; events reach them on the main thread. */
public class LegacyEventBus extends MainThreadBus<LegacyBusEvent, LegacyBusListener> {
    private static LegacyEventBus instance;

    public static synchronized LegacyEventBus getInstance() {
        if (instance == null) {
            instance = new LegacyEventBus();
        }
        return instance;
    }

    /** Registers the listener for one event. */
    public void subscribe(LegacyBusListener listener, LegacyBusEvent event) {
        register(listener, event);
    }

    /** Posts the event on the main thread. */
    public void publish(LegacyBusEvent event, Object body) {
        post(event, body);
    }

    @Override
    protected void deliver(LegacyBusListener listener, LegacyBusEvent event, Object body) {
        listener.onEvent(event, body);
    }
}
