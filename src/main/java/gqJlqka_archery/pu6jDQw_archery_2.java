package gqJlqka_archery;

/** A packet or message that cannot be encoded or decoded. */
public class pu6jDQw_archery_2 extends Exception {
    public pu6jDQw_archery_2(String message) {
        super(message);
    }

    public pu6jDQw_archery_2(String message, Throwable cause) {
        super(message, cause);
    }
}
