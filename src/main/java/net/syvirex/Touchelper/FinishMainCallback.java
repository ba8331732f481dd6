/*
 * Confirm handler that finishes MainActivity once the user accepts the dialog.
 */
package net.syvirex.Touchelper;

class FinishMainCallback implements ConfirmCallback {

    final MainActivity activity;

    FinishMainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        this.activity.finish();
    }
}
