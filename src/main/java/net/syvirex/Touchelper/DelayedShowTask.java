/*
 * Sleeps two seconds on its own thread, then sends message 3 so the control bar hides its help
 * text.
 */
package net.syvirex.Touchelper;

class DelayedShowTask implements Runnable
{
  final ControlBarManager owner;

  DelayedShowTask(ControlBarManager controlBar)
  {
    this.owner = controlBar;
  }

  @Override
  public void run()
  {
    try
    {
      Thread.sleep(2000L);
    }
    catch (Exception e)
    {
    }
    this.owner.handler.sendEmptyMessage(3);
  }
}
