package K7x0luC_archery;

/** The echo message, the other one sent before login. */
public class EchoRequest extends elvoZo.SocketMessage<Object> {
    public EchoRequest() {
        type = elvoZo.MessageTypes.ECHO;
    }
}
