package K7x0luC_archery;

/** The login message, one of the two sent before login. */
public class GalteVik_2 extends elvoZo.SyriLio_2<Object> {
    public GalteVik_2() {
        type = elvoZo.YzfeXuH_archery_2.REG_LOGIN;
    }
}
