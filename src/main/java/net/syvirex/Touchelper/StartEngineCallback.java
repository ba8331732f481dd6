/*
 * Show listener of the control bar: starts the service's recording or playback engine.
 */
package net.syvirex.Touchelper;

class StartEngineCallback implements DismissCallback {

    final TouchelperService service;

    StartEngineCallback(TouchelperService service) {
        this.service = service;
    }

    @Override
    public void onDismiss() {
        this.service.startEngine();
    }
}
