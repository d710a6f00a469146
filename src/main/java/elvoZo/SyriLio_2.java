package elvoZo;

public class SyriLio_2<T> {
    @SeldeZa.GalteVik_2("")
    public String type;
    @SeldeZa.GalteVik_2("")
    public String code;
    @SeldeZa.GalteVik_2("")
    public T data;
}
