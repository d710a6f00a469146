/*
 * Single-method callback that receives one text message as a string.
 */
package PrideRa;

public interface TextListener {
    void onText(String message);
}
