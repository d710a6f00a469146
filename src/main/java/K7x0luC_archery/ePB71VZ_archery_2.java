package K7x0luC_archery;

/** Creates an order for a purchase. */
public class ePB71VZ_archery_2 extends elvoZo.SyriLio_2<ePB71VZ_archery_2.Data> {
    public ePB71VZ_archery_2() {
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
