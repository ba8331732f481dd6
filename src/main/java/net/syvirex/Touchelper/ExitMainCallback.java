/*
 * Closes the main activity when the user confirms the prompt this callback is attached to.
 */
package net.syvirex.Touchelper;

class ExitMainCallback implements ConfirmCallback {
    final MainActivity activity;
    ExitMainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
    }
}
