package elvoZo;

public class GalteVik_2 extends SyriLio_2<Object> {
    public String token;
}
