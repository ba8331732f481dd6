package net.syvirex.Touchelper;

import android.view.MotionEvent;
import android.view.View;

class TapToggleListener implements View.OnTouchListener {
    final PlayerSession session;

    TapToggleListener(PlayerSession playersession) {
        session = playersession;
    }

    int startX;
    int startY;
    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // As in the other tap listeners, the press and the release are measured in raw screen
        // coordinates.
        switch (motionevent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) motionevent.getRawX();
                startY = (int) motionevent.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int dx = (int) motionevent.getRawX() - startX;
                int dy = (int) motionevent.getRawY() - startY;
                // a release within 10 px of the press counts as a tap
                if (Math.abs(dx) < 10 && Math.abs(dy) < 10)
                    PlayerSession.toggle(session, true);
                break;
            default:
                break;
        }
        // Returning true consumes the press, so the release is delivered here.
        return true;
    }
}
