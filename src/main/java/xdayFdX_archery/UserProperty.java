package xdayFdX_archery;

/** A property of the player (key and value). */
public class UserProperty extends GameProperty {
    public UserProperty(String key, String value) {
        super("user", key, value);
    }
}
