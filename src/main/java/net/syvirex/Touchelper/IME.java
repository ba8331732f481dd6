/*
 * The receiver lives as long as the input method: it is registered in onCreate with the action as
 * its only filter and unregistered in onDestroy.
 */
package net.syvirex.Touchelper;

import android.content.IntentFilter;
import android.inputmethodservice.InputMethodService;

// Types the text that a running script sends with ACTION_INPUT_TEXT into the bound field.
public class IME extends InputMethodService {

    private InputTextReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new InputTextReceiver(this);
        registerReceiver(receiver, new IntentFilter("net.syvirex.Touchelper.ACTION_INPUT_TEXT"));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
