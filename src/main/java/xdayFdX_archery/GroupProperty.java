package xdayFdX_archery;

/** A property of the player's group (key and value). */
public class GroupProperty extends GameProperty {
    public GroupProperty(String key, String value) {
        super("group", key, value);
    }
}
