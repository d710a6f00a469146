package pD1wD3C_archery;

/** A listener on the new stack's event bus. */
public interface GalteVik_2 {
    void alteFen(alteFen_2 event, Object body);
}
