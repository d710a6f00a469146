/*
 * Single-method callback that receives one error message as a string.
 */
package PrideRa;

public interface ErrorListener {
    void onError(String msg);
}
