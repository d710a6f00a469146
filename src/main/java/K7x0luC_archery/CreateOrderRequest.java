package K7x0luC_archery;

/** Creates an order for a purchase. */
public class CreateOrderRequest extends elvoZo.SyriLio_2<CreateOrderRequest.Data> {
    public CreateOrderRequest() {
        type = elvoZo.YzfeXuH_archery_2.CREATE_ORDER_REQUEST;
        data = new Data();
    }

    public static class Data {
        public String orderId;
        public String packageName;
        public String GybtDLc_archery;
        public String E6pb8Cg_archery;
    }
}
