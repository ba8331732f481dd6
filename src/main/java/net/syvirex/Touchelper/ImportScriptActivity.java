/*
 * The script import screen: the button copies the chosen file into the script folder under its own
 * name, and refreshes the main list only when the copy worked; scriptList is set by MainActivity's
 * onCreate.
 */
package net.syvirex.Touchelper;

import android.os.Bundle;

import java.io.File;

public class ImportScriptActivity extends FileActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup("导入脚本", new ImportScriptItemClickListener(this),
                new ImportScriptClickListener(this));
    }

    void importScript() {
        File file = chosenFile();
        if (file != null
                && copy(file, new File(getString(R.string.script_path) + file.getName()))) {
            MainActivity.scriptList.refresh();
        }
    }
}
