package com.appsflyer;

/** A paid order that the game has not consumed yet: the product id and the order id. */
public class sdl5C2Y_archery_2 {
    public String id;
    public String orderId;
}
