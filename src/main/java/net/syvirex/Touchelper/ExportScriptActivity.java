/*
 * The export screen: the script path arrives in the intent's script extra, and the button copies
 * that file, under its own name, into the folder the list shows.
 */
package net.syvirex.Touchelper;

import android.os.Bundle;

import java.io.File;

public class ExportScriptActivity extends FileActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup("导出到此文件夹", new ExportScriptItemClickListener(this),
                new ExportScriptClickListener(this, getIntent()));
    }

    // Copies the script into the open folder, once an entry of the list has been chosen.
    void exportScript(String script) {
        if (fileList.selected == null) {
            toast("请先选择文件夹");
            return;
        }
        File file = new File(script);
        // A file of the same name there is overwritten.
        copy(file, new File(fileList.folder, file.getName()));
    }
}
