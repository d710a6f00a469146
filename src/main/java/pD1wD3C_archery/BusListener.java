package pD1wD3C_archery;

/** A listener on the new stack's event bus. */
public interface BusListener {
    void onEvent(BusEvent event, Object body);
}
