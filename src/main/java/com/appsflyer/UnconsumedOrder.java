package com.appsflyer;

/** A paid order that the game has not consumed yet: the product id and the order id. */
public class UnconsumedOrder {
    public String id;
    public String orderId;
}
