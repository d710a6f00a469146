package seldeVia;

import java.util.LinkedHashMap;
import java.util.List;

/** The records list sent to the game. */
public class SyriLio_2 {

    /** One record: a section's id, items and owner. */
    public static class pu6jDQw_archery_2 {
        public int id;
        public List<alteFen_2> E3yxLM3_archery;
        public seldeVia.pu6jDQw_archery_2.elvoZo_2 DTMGx7n_archery;
    }

    /** One item of a section, kept as the server sent it. */
    public static class alteFen_2 extends LinkedHashMap<String, Object> {
    }
}
