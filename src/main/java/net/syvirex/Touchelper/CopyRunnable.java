/*
 * Replaces the system clipboard's primary clip with the given text, as a plain-text clip whose
 * label is Touchelper; the previous clip is lost.
 */
package net.syvirex.Touchelper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

class CopyRunnable implements Runnable {

    final UIBroadcastReceiver receiver;
    final Context context;
    final String text;

    CopyRunnable(UIBroadcastReceiver receiver, Context context, String text) {
        this.receiver = receiver;
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("Touchelper", text));
    }
}
