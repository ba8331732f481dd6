/*
 * No-argument callback that callers implement to run one action.
 */
package net.syvirex.Touchelper;

public interface ActionCallback {
    void onAction();
}
