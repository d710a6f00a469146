package xdayFdX_archery;

/** A property of the player's group (key and value). */
public class seldeVia_2 extends VelveFen_2 {
    public seldeVia_2(String key, String value) {
        super("group", key, value);
    }
}
