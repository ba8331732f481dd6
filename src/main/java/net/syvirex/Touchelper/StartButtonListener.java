/*
 * Puts the control bar into its running state when its start button is tapped. A tap is a touch
 * that lifts less than 10 pixels from its start on both axes. Returning true for every event keeps
 * the matching UP coming.
 */
package net.syvirex.Touchelper;

import android.view.MotionEvent;
import android.view.View;

class StartButtonListener implements View.OnTouchListener {

    final ControlBarManager owner;
    int downX, downY;

    StartButtonListener(ControlBarManager controlBar) {
        this.owner = controlBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = (int) event.getRawX();
                this.downY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
                int upX = (int) event.getRawX();
                int upY = (int) event.getRawY();
                if ((Math.abs(upX - this.downX) < 10)
                        && (Math.abs(upY - this.downY) < 10)) {
                    // Only state 0 reacts, so taps after the bar is running do nothing. Passing
                    // true asks setRunning to notify the show listener.
                    switch (this.owner.state) {
                        case 0:
                            this.owner.setRunning(true);
                            break;
                    }
                }
                break;
        }

        return true;
    }
}
