package K7x0luC_archery;

/** Consumes a purchased item: the order id. */
public class ConsumeItemRequest extends elvoZo.SocketMessage<ConsumeItemRequest.Data> {
    public ConsumeItemRequest() {
        type = elvoZo.MessageTypes.CONSUME_IAP_ITEM;
        data = new Data();
    }

    public static class Data {
        public String t4bVsl3_archery;
    }
}
