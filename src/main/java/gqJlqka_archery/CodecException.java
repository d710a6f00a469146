package gqJlqka_archery;

/** A packet or message that cannot be encoded or decoded. */
public class CodecException extends Exception {
    public CodecException(String message) {
        super(message);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
