/*
 * Lets the user drag the floating control bar, but only while it is idle (state 0). On down it
 * records the raw touch point and the window's current position. Each move offsets the window by
 * the finger's travel and pushes the new layout to the window manager. It also stores x and y in
 * preferences, so the next ControlBarManager starts at that spot.
 */
package net.syvirex.Touchelper;

import android.view.MotionEvent;

class ControlBarDragListener implements TouchListener {

    int downX, downY;
    int startX, startY;
    final ControlBarManager owner;

    ControlBarDragListener(ControlBarManager controlBarManager) {
        this.owner = controlBarManager;
    }

    @Override
    public void onInterceptTouch(MotionEvent event) {
        if (this.owner.state == 0) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = (int) event.getRawX();
                    this.downY = (int) event.getRawY();

                    this.startX = owner.layoutParams.x;
                    this.startY = owner.layoutParams.y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    int curX = (int) event.getRawX();
                    int curY = (int) event.getRawY();
                    // The window moves by the finger's travel since down: a window at x 50,
                    // touched at raw 300 and now at 320, goes to x 70.
                    owner.layoutParams.x = startX + (curX - this.downX);
                    owner.layoutParams.y = startY + (curY - this.downY);
                    owner.windowManager.updateViewLayout(owner.controlLayout,
                            this.owner.layoutParams);
                    owner.prefs.edit()
                            .putInt("cpPositionX", owner.layoutParams.x).commit();
                    owner.prefs.edit()
                            .putInt("cpPositionY", owner.layoutParams.y).commit();
                    break;
            }
        }
    }
}
