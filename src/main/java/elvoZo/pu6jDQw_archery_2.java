package elvoZo;

public class pu6jDQw_archery_2 {
    public static final String C2S_ECHO = pu6jDQw_archery.StringDecoder.decode(new byte[]{}, "");
}
