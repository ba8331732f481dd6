/*
 * On confirmation, creates the given script file, refreshes the shared script list and starts
 * TouchelperService in mode 1 on that file with a blank description.
 */
package net.syvirex.Touchelper;

import android.content.Intent;

import java.io.File;
import java.io.IOException;

class CreateScriptCallback implements ConfirmCallback {

    final MainActivity activity;
    final File file;

    CreateScriptCallback(MainActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onConfirm() {
        try {
            // A file that already exists is not an error here; only an IOException stops the flow
            // before the service starts.
            this.file.createNewFile();
            MainActivity.scriptList.refresh();
        } catch (IOException e) {
            TouchelperLog.logError(e);
            return;
        }

        Intent intent = new Intent(activity,
                TouchelperService.class);
        intent.putExtra("intent_mode", 1);
        intent.putExtra("intent_file", this.file.getAbsolutePath());
        intent.putExtra("intent_description", " ");
        this.activity.startService(intent);
    }
}
