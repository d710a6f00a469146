package com.appsflyer;

/** An active subscription as it is sent to the game: the product id and when it expires (ms). */
public class ActiveSubscription {
    public String id;
    public long expireTime;
}
