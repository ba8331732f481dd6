/*
 * One instance does both steps: the first run shows the toast and posts itself to the main looper,
 * and the delayed run finds toast set and cancels it. Every later run only cancels.
 */
package net.syvirex.Touchelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

// Shows the text (under its title, where given) and, run again after delay ms, takes it away.
class NoticeRunnable implements Runnable {

    final UIBroadcastReceiver receiver;
    final Context context;
    final String content;
    final long delay;
    final String title;
    private Toast toast;

    NoticeRunnable(UIBroadcastReceiver receiver, Context context, String content, long delay,
            String title) {
        this.receiver = receiver;
        this.context = context;
        this.content = content;
        this.delay = delay;
        this.title = title;
    }

    @Override
    public void run() {
        if (toast != null) {
            toast.cancel();
            return;
        }
        // With title 'A' and content 'b' the text is 'A', a newline, then 'b'; a null title shows
        // the content alone.
        toast = Toast.makeText(context, title == null ? content : title + "\n" + content,
                Toast.LENGTH_LONG);
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(this, delay);
    }
}
