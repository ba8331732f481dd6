/*
 * Turns a name from the new-script dialog into a file in the script folder, then either asks
 * before recording into it or creates it and opens it in a text editor. Both ways go through
 * scriptFile, so a blank name stops with a toast before any file is touched.
 */
package net.syvirex.Touchelper;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

class ScriptCreator {

    final MainActivity activity;

    ScriptCreator(MainActivity activity) {
        this.activity = activity;
    }

    // The script's file, or null after saying that the name is empty.
    private File scriptFile(String name) {
        // trim makes a name such as ' ' count as empty.
        if (name.trim().length() == 0) {
            Toast.makeText(activity, "脚本名称不能为空", Toast.LENGTH_SHORT).show();
            return null;
        }
        return new File(activity.getString(R.string.script_path) + name);
    }

    void recordScript(String name) {
        File file = scriptFile(name);
        if (file != null) {
            new ConfirmDialog(activity).show("开始录制 " + name + "？点击开始按钮录制，点击退出按钮结束",
                    new CreateScriptCallback(activity, file));
        }
    }

    void editScript(String name) {
        File file = scriptFile(name);
        if (file == null) {
            return;
        }
        try {
            // An existing file is left as it is, so an existing name opens unchanged.
            file.createNewFile();
        } catch (IOException e) {
            TouchelperLog.logError(e);
            return;
        }
        MainActivity.scriptList.refresh();
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setDataAndType(Uri.fromFile(file), "text/plain");
        activity.startActivity(intent);
    }
}
