/*
 * Moves the control bar window when an ACTION_SET_CONTROLBAR_POSITION broadcast arrives. It reads
 * the target from the 'msg' extra and applies it to the static layout parameters that
 * ControlBarManager shares. Nothing happens when the extra is missing or no bar view has been
 * created yet.
 */
package net.syvirex.Touchelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ControlBarPositionReceiver extends BroadcastReceiver {

    final ControlBarManager controlBar;

    ControlBarPositionReceiver(ControlBarManager controlBar) {
        this.controlBar = controlBar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action
                .equals("net.syvirex.Touchelper.ACTION_SET_CONTROLBAR_POSITION")) {
            String content = intent.getStringExtra("msg");
            if ((content != null) && (ControlBarManager.controlLayout != null)) {
                // The payload is "x|y", split at the last '|': "100|200" gives x 100 and y 200. A
                // payload without '|' makes substring throw.
                int pos = content.lastIndexOf("|");
                int posX = Integer.parseInt(content.substring(0, pos));
                int posY = Integer.parseInt(content.substring(pos + 1,
                        content.length()));
                TouchelperLog.log("==================== setControlBarPosition:"
                        + posX + "," + posY);
                ControlBarManager.layoutParams.x = posX;
                ControlBarManager.layoutParams.y = posY;
                this.controlBar.windowManager.updateViewLayout(ControlBarManager.controlLayout,
                        ControlBarManager.layoutParams);
            }
        }
    }
}
