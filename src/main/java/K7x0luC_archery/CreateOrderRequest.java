/*
 * Message that creates a purchase order; its constructor sets the create-order type and an empty
 * data body, whose fields the caller fills before sending.
 */
package K7x0luC_archery;

/** Creates an order for a purchase. */
public class CreateOrderRequest extends elvoZo.SocketMessage<CreateOrderRequest.Data> {
    public CreateOrderRequest() {
        type = elvoZo.MessageTypes.CREATE_ORDER_REQUEST;
        data = new Data();
    }

    public static class Data {
        public String orderId;
        public String packageName;
        public String GybtDLc_archery;
        public String E6pb8Cg_archery;
    }
}
