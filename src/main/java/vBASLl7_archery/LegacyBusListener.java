package vBASLl7_archery;

/** A listener on the legacy stack's event bus. */
public interface LegacyBusListener {
    void onEvent(LegacyBusEvent event, Object data);
}
