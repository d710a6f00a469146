package uowEAzU_archery;

/** The legacy stack's reply envelope: a code (0 = ok), a message and the data. */
public class Reply<T> {
    public long wZgxKiW_archery;
    public String message;
    public T data;
}
