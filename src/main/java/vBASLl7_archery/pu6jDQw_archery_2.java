package vBASLl7_archery;

import com.appsflyer.MainThreadBus;

/** The legacy stack's event bus: listeners register per event; events reach them on the main thread. */
public class pu6jDQw_archery_2 extends MainThreadBus<alteFen_2, GalteVik_2> {
    private static pu6jDQw_archery_2 instance;

    public static synchronized pu6jDQw_archery_2 zSTTpXj_archery() {
        if (instance == null) {
            instance = new pu6jDQw_archery_2();
        }
        return instance;
    }

    /** Registers the listener for one event. */
    public void pu6jDQw_archery(GalteVik_2 listener, alteFen_2 event) {
        register(listener, event);
    }

    /** Posts the event on the main thread. */
    public void pu6jDQw_archery(alteFen_2 event, Object body) {
        post(event, body);
    }

    @Override
    protected void deliver(GalteVik_2 listener, alteFen_2 event, Object body) {
        listener.alteFen(event, body);
    }
}
