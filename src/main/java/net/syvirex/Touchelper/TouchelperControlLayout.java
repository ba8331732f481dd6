/*
 * A LinearLayout that shows each touch event to a listener before normal dispatch; the listener
 * can only watch, since the event still reaches the children and the usual result is returned.
 */
package net.syvirex.Touchelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class TouchelperControlLayout extends LinearLayout {

    private TouchListener listener;

    public TouchelperControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setOnInterceptTouchListener(TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (listener != null) {
            listener.onInterceptTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
