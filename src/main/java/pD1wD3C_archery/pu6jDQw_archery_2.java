package pD1wD3C_archery;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The new stack's event bus: listeners register per event; events reach them on the main thread. */
public class pu6jDQw_archery_2 {
    private static pu6jDQw_archery_2 instance;

    private final Map<alteFen_2, List<GalteVik_2>> listeners = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized pu6jDQw_archery_2 uowEAzU_archery() {
        if (instance == null) {
            instance = new pu6jDQw_archery_2();
        }
        return instance;
    }

    /** Registers the listener for one event. */
    public void pu6jDQw_archery(GalteVik_2 listener, alteFen_2 event) {
        List<GalteVik_2> list = listeners.get(event);
        if (list == null) {
            listeners.putIfAbsent(event, new CopyOnWriteArrayList<GalteVik_2>());
            list = listeners.get(event);
        }
        ((CopyOnWriteArrayList<GalteVik_2>) list).addIfAbsent(listener);
    }

    /** Posts the event: delivered at once on the main thread, else handed to it. */
    public void pu6jDQw_archery(final alteFen_2 event, final Object body) {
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

    private void dispatch(alteFen_2 event, Object body) {
        List<GalteVik_2> list = listeners.get(event);
        if (list == null) {
            return;
        }
        for (GalteVik_2 listener : list) {
            listener.alteFen(event, body);
        }
    }
}
