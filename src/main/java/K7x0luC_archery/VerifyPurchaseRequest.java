package K7x0luC_archery;

/** Asks the server to verify a purchase: the purchase JSON, its signature and the package. */
public class VerifyPurchaseRequest extends elvoZo.SocketMessage<VerifyPurchaseRequest.Data> {
    public VerifyPurchaseRequest() {
        type = elvoZo.MessageTypes.IAP_VERIFY_TOKEN;
        data = new Data();
    }

    public static class Data {
        public String ce5RYZz_archery;
        public String YMj8xHb_archery;
        public String packageName;
    }
}
