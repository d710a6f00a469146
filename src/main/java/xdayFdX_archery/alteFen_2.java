package xdayFdX_archery;

/** A property of the player (key and value). */
public class alteFen_2 extends VelveFen_2 {
    public alteFen_2(String key, String value) {
        super("user", key, value);
    }
}
