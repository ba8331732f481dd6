/*
 * Writes debug and error lines to the Android log under the tag Touchelper; logError adds the
 * exception's stack trace.
 */
package net.syvirex.Touchelper;

import android.util.Log;

class TouchelperLog {

    private static final String TAG = "Touchelper";

    static void log(String msg) {
        Log.d(TAG, msg);
    }

    static void error(String msg) {
        Log.e(TAG, msg);
    }

    static void logError(Exception e) {
        Log.e(TAG, e.toString(), e);
    }
}
