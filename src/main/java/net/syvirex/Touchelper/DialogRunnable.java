/*
 * Shows a message dialog with the given title and content and one confirm button that only closes
 * it.
 */
package net.syvirex.Touchelper;

import android.app.AlertDialog;
import android.content.Context;
import android.view.WindowManager;

class DialogRunnable implements Runnable {

    final UIBroadcastReceiver receiver;
    final Context context;
    final String title;
    final String content;

    DialogRunnable(UIBroadcastReceiver receiver, Context context, String title, String content) {
        this.receiver = receiver;
        this.context = context;
        this.title = title;
        this.content = content;
    }

    @Override
    public void run() {
        // Only created here, not shown, so the window type can be set on its window before show
        // adds it to the screen.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton("确定", null).create();
        // A receiver has no activity to show the dialog over.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();
    }
}
