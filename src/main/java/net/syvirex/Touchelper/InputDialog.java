/*
 * Asks for a line of text: the positive button hands the field's current text, maybe empty, to the
 * listener from the latest show, while cancel calls nothing.
 */
package net.syvirex.Touchelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

class InputDialog implements DialogInterface.OnClickListener {

    final Context context;
    private EditText editText;
    private InputListener listener;

    InputDialog(Context context) {
        this.context = context;
    }

    void show(String title, InputListener listener) {
        this.listener = listener;
        // A fresh field for every show, so no earlier text carries over.
        editText = new EditText(context);
        new AlertDialog.Builder(context).setTitle(title).setView(editText)
                .setPositiveButton("确定", this).setNegativeButton("取消", null).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onInput(editText.getText().toString());
    }
}
