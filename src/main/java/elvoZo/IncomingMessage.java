package elvoZo;

public class IncomingMessage extends SocketMessage<Object> {
    public String token;
    /** The raw text of the frame it was read from. */
    public transient String json;
}
