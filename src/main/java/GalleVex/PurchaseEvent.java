package GalleVex;

/** A purchase seen by the billing layer: its event type and SKU. */
public class PurchaseEvent {
    public int eventType;
    public String sku;
}
