package elvoZo;

public class alteFen_2 {
    public String type;
    public String token;
}
