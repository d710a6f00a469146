/*
 * Socket message holding a type, a code and a payload of type T.
 */
package elvoZo;

public class SocketMessage<T> {
    @SeldeZa.Alias("")
    public String type;
    @SeldeZa.Alias("")
    public String code;
    @SeldeZa.Alias("")
    public T data;
}
