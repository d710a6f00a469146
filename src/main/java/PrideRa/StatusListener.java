/*
 * Callback receiving an integer status code together with a message string.
 */
package PrideRa;

public interface StatusListener {
    void onStatus(int status, String msg);
}
