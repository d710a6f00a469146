/*
 * Callback through which an SDK reports each event by name alone.
 */
package GalteVik;

public interface SdkEventListener {
    void onSdkEvent(String eventName);
}
