/*
 * Gives a worker thread its own Looper, starts an ActivityTask on it, and then loops, blocking
 * until the looper quits.
 */
package net.syvirex.Touchelper;

import android.os.Looper;

class ScriptWorkerThread extends Thread
{
  final MainActivity activity;

  ScriptWorkerThread(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void run()
  {
    Looper.prepare();
    new ActivityTask(this.activity, false).execute();
    Looper.loop();
  }
}
