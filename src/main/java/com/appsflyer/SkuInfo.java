package com.appsflyer;

/** A product (SKU) as it is sent to the game: its id, its price text, its title and its type. */
public class SkuInfo {
    public String id;
    public String wiF5iGO_archery;
    public String bI0AwCL_archery;
    public String type;
}
