package K7x0luC_archery;

/** Consumes a purchased item: the order id. */
public class ConsumeItemRequest extends elvoZo.SyriLio_2<ConsumeItemRequest.Data> {
    public ConsumeItemRequest() {
        type = elvoZo.YzfeXuH_archery_2.CONSUME_IAP_ITEM;
        data = new Data();
    }

    public static class Data {
        public String t4bVsl3_archery;
    }
}
