package pD1wD3C_archery;

import com.appsflyer.MainThreadBus;

/** The new stack's event bus: listeners register per event; events reach them on the main thread. */
public class EventBus extends MainThreadBus<BusEvent, BusListener> {
    private static EventBus instance;

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /** Registers the listener for one event. */
    public void subscribe(BusListener listener, BusEvent event) {
        register(listener, event);
    }

    /** Posts the event on the main thread. */
    public void publish(BusEvent event, Object body) {
        post(event, body);
    }

    @Override
    protected void deliver(BusListener listener, BusEvent event, Object body) {
        listener.onEvent(event, body);
    }
}
