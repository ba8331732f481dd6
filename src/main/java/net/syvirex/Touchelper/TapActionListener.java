/*
 * Turns a short tap on a view into a call to the shared session's performAction, but only while
 * that session's state is 1.
 */
package net.syvirex.Touchelper;

import android.view.MotionEvent;
import android.view.View;

class TapActionListener implements View.OnTouchListener {
    final PlayerSession session;

    TapActionListener(PlayerSession playersession) {
        session = playersession;
    }

    /**
     * Press point saved on ACTION_DOWN and read back on the matching ACTION_UP.
     */
    int startX;
    int startY;
    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // Raw screen coordinates keep the distance independent of the view's own position.
        switch (motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) motionevent.getRawX();
                startY = (int) motionevent.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Example: press at (100,200), release at (105,195) gives dx 5 and dy -5, both
                // under 10, so it is a tap.
                int dx = (int) motionevent.getRawX() - startX;
                int dy = (int) motionevent.getRawY() - startY;
                // a release within 10 px of the press counts as a tap
                if (Math.abs(dx) < 10 && Math.abs(dy) < 10)
                    switch (session.state) {
                        // Any other state ignores the tap.
                        case 1:
                            session.performAction();
                            break;
                        default:
                            break;
                    }
                break;
            default:
                break;
        }
        // Consuming ACTION_DOWN keeps the later ACTION_UP coming to this listener.
        return true;
    }
}
