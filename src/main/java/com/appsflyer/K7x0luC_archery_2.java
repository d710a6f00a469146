package com.appsflyer;

/** A product (SKU) as it is sent to the game: its id, its price text, its title and its type. */
public class K7x0luC_archery_2 {
    public String id;
    public String wiF5iGO_archery;
    public String bI0AwCL_archery;
    public String type;
}
