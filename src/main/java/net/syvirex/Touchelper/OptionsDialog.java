/*
 * Shows a list of choices without buttons; tapping one closes the dialog and passes its index in
 * items to the listener of the latest show.
 */
package net.syvirex.Touchelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

class OptionsDialog implements DialogInterface.OnClickListener {

    final Context context;
    private OptionSelectListener listener;

    OptionsDialog(Context context) {
        this.context = context;
    }

    void show(String title, String[] items, OptionSelectListener listener) {
        this.listener = listener;
        new AlertDialog.Builder(context).setTitle(title).setItems(items, this).show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onSelect(which);
    }
}
