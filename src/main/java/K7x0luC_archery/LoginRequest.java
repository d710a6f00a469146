package K7x0luC_archery;

/** The login message, one of the two sent before login. */
public class LoginRequest extends elvoZo.SocketMessage<Object> {
    public LoginRequest() {
        type = elvoZo.MessageTypes.REG_LOGIN;
    }
}
