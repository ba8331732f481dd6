/*
 * No-argument callback that ControlBarManager fires for its show and hide events.
 */
package net.syvirex.Touchelper;

public interface DismissCallback {
    void onDismiss();
}
