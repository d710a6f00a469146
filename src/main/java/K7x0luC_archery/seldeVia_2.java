package K7x0luC_archery;

/** The echo message, the other one sent before login. */
public class seldeVia_2 extends elvoZo.SyriLio_2<Object> {
    public seldeVia_2() {
        type = elvoZo.YzfeXuH_archery_2.ECHO;
    }
}
