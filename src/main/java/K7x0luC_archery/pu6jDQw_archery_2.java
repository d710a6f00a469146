package K7x0luC_archery;

/** Consumes a purchased item: the order id. */
public class pu6jDQw_archery_2 extends elvoZo.SyriLio_2<pu6jDQw_archery_2.Data> {
    public pu6jDQw_archery_2() {
        type = elvoZo.YzfeXuH_archery_2.CONSUME_IAP_ITEM;
        data = new Data();
    }

    public static class Data {
        public String t4bVsl3_archery;
    }
}
