package net.syvirex.Touchelper;

import android.view.MotionEvent;

public interface TouchListener {
    public abstract void onInterceptTouch(MotionEvent event);
}
