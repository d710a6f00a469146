package seldeVia;

/** An order item sent to the game. */
public class SessionItems {

    public static class Item {
        public int id;
        /** The section id. */
        public int z42w6pY_archery;
        public String type;
        public float Kg2cocN_archery;
        public String GMWvWdR_archery;
        /** The status text. */
        public String C9zXkaa_archery;
        /** The token. */
        public String JpNuQXF_archery;
    }
}
