/*
 * Single-method callback taking no arguments, invoked when something closes.
 */
package PrideRa;

public interface CloseListener {
    void onClose();
}
