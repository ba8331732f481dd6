/*
 * Turns a DropList into a picker: lifting a touch opens an options dialog over its items, and the
 * chosen index goes back to the list.
 */
package net.syvirex.Touchelper;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;

class DropListTouchListener implements View.OnTouchListener {

    final DropList dropList;

    DropListTouchListener(DropList dropList) {
        this.dropList = dropList;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // TYPE_NULL keeps the soft keyboard from opening for this field.
        this.dropList.setInputType(InputType.TYPE_NULL);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            new OptionsDialog(this.dropList.context).show(null, this.dropList.items,
                    new DropListSelectListener(this));
        }

        // Returning false leaves the view's own touch handling in place.
        return false;
    }
}
