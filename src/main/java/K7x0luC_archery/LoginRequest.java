package K7x0luC_archery;

/** The login message, one of the two sent before login. */
public class LoginRequest extends elvoZo.SyriLio_2<Object> {
    public LoginRequest() {
        type = elvoZo.YzfeXuH_archery_2.REG_LOGIN;
    }
}
