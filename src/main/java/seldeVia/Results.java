package seldeVia;

/** A request's result sent to the game. */
public class Results {

    public static class Result {
        public int status;
        public String type;
        /** The request code. */
        public int z42w6pY_archery;
        /** The error message. */
        public String Z6HEWQg_archery;
    }
}
