/*
 * Holds the message type the client sends, computed once when the class loads.
 */
package elvoZo;

public class ClientMessageTypes {
    public static final String C2S_ECHO = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
}
