package K7x0luC_archery;

/** The echo message, the other one sent before login. */
public class EchoRequest extends elvoZo.SyriLio_2<Object> {
    public EchoRequest() {
        type = elvoZo.YzfeXuH_archery_2.ECHO;
    }
}
