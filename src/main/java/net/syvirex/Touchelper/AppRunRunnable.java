/*
 * Launches the installed app of the given package on a new task, or only logs an error when the
 * package manager has no launch intent for it, so nothing is started.
 */
package net.syvirex.Touchelper;

import android.content.Context;
import android.content.Intent;

class AppRunRunnable implements Runnable {

    final UIBroadcastReceiver receiver;
    final Context context;
    final String packageName;

    AppRunRunnable(UIBroadcastReceiver receiver, Context context, String packageName) {
        this.receiver = receiver;
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            TouchelperLog.error("no app to run: " + packageName);
            return;
        }
        // Starting an activity from a context that is not an activity requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
