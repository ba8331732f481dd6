/*
 * Hide listener of the control bar: stopping the service leads to its onDestroy, which stops the
 * engine.
 */
package net.syvirex.Touchelper;

class ExitServiceCallback implements DismissCallback {

    final TouchelperService service;

    ExitServiceCallback(TouchelperService service) {
        this.service = service;
    }

    @Override
    public void onDismiss() {
        this.service.stopSelf();
    }
}
