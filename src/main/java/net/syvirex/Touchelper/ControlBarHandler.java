/*
 * Runs control-bar updates on the handler's thread. Message 2 switches the bar to running without
 * notifying the show listener, and message 3 hides the help text.
 */
package net.syvirex.Touchelper;

import android.os.Handler;
import android.os.Message;

class ControlBarHandler extends Handler
{
  final ControlBarManager owner;

  ControlBarHandler(ControlBarManager controlBar)
  {
    this.owner = controlBar;
  }

  @Override
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
      case 2:
        this.owner.setRunning(false);
        break;
      case 3:
        owner.hideHelpText();
        break;
    }
  }
}
