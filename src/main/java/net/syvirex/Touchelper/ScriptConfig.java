/*
 * Reads two script switches once from the private scriptConfig preferences; each is true when
 * unset, and later changes show up only in a new instance.
 */
package net.syvirex.Touchelper;

import android.content.Context;
import android.content.SharedPreferences;

class ScriptConfig {

    final boolean noticeEnabled;
    final boolean vibrateEnabled;

    ScriptConfig(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("scriptConfig",
                Context.MODE_PRIVATE);
        this.noticeEnabled = prefs.getBoolean("noticeEnabled", true);
        this.vibrateEnabled = prefs.getBoolean("vibrateEnabled", true);
    }
}
