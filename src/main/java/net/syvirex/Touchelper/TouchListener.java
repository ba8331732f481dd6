/*
 * Sees each touch event reaching a TouchelperControlLayout before its children do.
 */
package net.syvirex.Touchelper;

import android.view.MotionEvent;

public interface TouchListener {
    void onInterceptTouch(MotionEvent event);
}
