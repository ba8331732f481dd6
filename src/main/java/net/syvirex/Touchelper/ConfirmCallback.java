/*
 * Gets called once the positive button of a ConfirmDialog is pressed.
 */
package net.syvirex.Touchelper;

public interface ConfirmCallback {
    void onConfirm();
}
