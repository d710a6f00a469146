package elvoZo;

public class GalteVik_2 extends SyriLio_2<Object> {
    public String token;
    /** The raw text of the frame it was read from. */
    public transient String CC2WSIJ_archery;
}
