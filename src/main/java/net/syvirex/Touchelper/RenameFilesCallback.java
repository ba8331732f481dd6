/*
 * On confirmation, moves each given file into the script folder under its existing name and
 * refreshes the shared script list after every file.
 */
package net.syvirex.Touchelper;

import java.io.File;

class RenameFilesCallback implements ConfirmCallback {

    final MainActivity activity;
    final File[] files;

    RenameFilesCallback(MainActivity activity, File[] files) {
        this.activity = activity;
        this.files = files;
    }

    @Override
    public void onConfirm() {
        for (File f : this.files) {
            f.renameTo(new File(this.activity
                    .getString(R.string.script_path) + f.getName()));
            MainActivity.scriptList.refresh();
        }
    }
}
