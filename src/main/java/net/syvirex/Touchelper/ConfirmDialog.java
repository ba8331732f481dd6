/*
 * Shows a yes/no prompt and runs the callback only on the positive button; the negative button has
 * no listener and just closes the dialog.
 */
package net.syvirex.Touchelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

class ConfirmDialog implements DialogInterface.OnClickListener {

    final Context context;
    private ConfirmCallback callback;

    ConfirmDialog(Context context) {
        this.context = context;
    }

    void show(String message, ConfirmCallback callback) {
        // Stored for onClick; a later show replaces it.
        this.callback = callback;
        new AlertDialog.Builder(context).setTitle("提示").setMessage(message)
                .setPositiveButton("确定", this).setNegativeButton("取消", null).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onConfirm();
    }
}
