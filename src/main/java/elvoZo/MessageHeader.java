/*
 * Two public string fields: the message type and a token.
 */
package elvoZo;

public class MessageHeader {
    public String type;
    public String token;
}
