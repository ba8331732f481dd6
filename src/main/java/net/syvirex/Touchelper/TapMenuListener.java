package net.syvirex.Touchelper;

import android.view.MotionEvent;
import android.view.View;

class TapMenuListener implements View.OnTouchListener {
    final PlayerSession session;

    TapMenuListener(PlayerSession playersession) {
        session = playersession;
    }

    int startX;
    int startY;
    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // The press stores the start point. A release that moved further than a tap opens nothing.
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
                    session.showMenu();
                break;
            default:
                break;
        }
        // Every event is consumed, so views beneath never receive these touches.
        return true;
    }
}
