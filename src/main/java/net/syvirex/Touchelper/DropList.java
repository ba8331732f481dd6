/*
 * A text field showing one item of a fixed array; touches are handled by a DropListTouchListener
 * built around this view.
 */
package net.syvirex.Touchelper;

import android.content.Context;
import android.widget.EditText;

public class DropList extends EditText {

    final Context context;
    final String[] items;

    public DropList(Context context, String[] items) {
        super(context);
        this.context = context;
        this.items = items;
        setOnTouchListener(new DropListTouchListener(this));
    }

    void setSelected(int pos) {
        setText(items[pos]);
    }
}
