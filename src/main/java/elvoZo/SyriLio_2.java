package elvoZo;

public class SyriLio_2<T> {
    @SeldeZa.Alias("")
    public String type;
    @SeldeZa.Alias("")
    public String code;
    @SeldeZa.Alias("")
    public T data;
}
