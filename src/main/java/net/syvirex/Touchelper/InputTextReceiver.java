/*
 * Types text into the focused field through the IME when an ACTION_INPUT_TEXT broadcast carries it
 * in the 'msg' extra. Nothing is typed if the extra is missing or no input connection is active.
 */
package net.syvirex.Touchelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputConnection;

class InputTextReceiver extends BroadcastReceiver {

    final IME ime;

    InputTextReceiver(IME ime) {
        this.ime = ime;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("net.syvirex.Touchelper.ACTION_INPUT_TEXT")) {
            String text = intent.getStringExtra("msg");
            if (text != null) {
                InputConnection ic = ime.getCurrentInputConnection();
                if (ic != null) {
                    for (int i = 0; i < text.length(); i++) {
                        char c = text.charAt(i);
                        // Each character is sent on its own, and '\b' deletes one character before
                        // the cursor, so "ab\bc" leaves "ac".
                        if (c == '\b') {
                            ic.deleteSurroundingText(1, 0);
                        } else {
                            ic.commitText(String.valueOf(c), 1);
                        }
                    }
                }
            }
        }
    }
}
