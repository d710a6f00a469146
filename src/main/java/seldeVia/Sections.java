package seldeVia;

import java.util.LinkedHashMap;
import java.util.List;

/** The records list sent to the game. */
public class Sections {

    /** One record: a section's id, items and owner. */
    public static class Section {
        public int id;
        public List<Item> E3yxLM3_archery;
        public seldeVia.ConfigModels.Owner DTMGx7n_archery;
    }

    /** One item of a section, kept as the server sent it. */
    public static class Item extends LinkedHashMap<String, Object> {
    }
}
