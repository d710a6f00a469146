package vBASLl7_archery;

/** A listener on the legacy stack's event bus. */
public interface GalteVik_2 {
    void alteFen(alteFen_2 event, Object data);
}
