package Yn2hWzi_archery;

/** An order push: the order's status (1 = to consume, 3 = done), its id and the purchase. */
public class OrderPush {
    public int status;
    public long id;
    public LanleRel.AppInfo g0XQKf3_archery;
}
