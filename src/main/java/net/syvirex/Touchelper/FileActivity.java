/*
 * setup must run in a subclass's onCreate before chosenFile or copy, since both read the FileList
 * it builds over external storage. The subclass supplies the item and button listeners. copy wraps
 * FileList.copy, reports the outcome in a toast and returns whether it worked, so callers can do
 * follow-up work only after a successful copy.
 */
package net.syvirex.Touchelper;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

// The import and export screens: a file list over external storage and one button.
abstract class FileActivity extends Activity {

    FileList fileList;

    void setup(String action, AdapterView.OnItemClickListener itemListener,
            View.OnClickListener clickListener) {
        setContentView(R.layout.activity_file);
        fileList = new FileList(findViewById(R.id.file_list),
                Environment.getExternalStorageDirectory());
        fileList.listView.setOnItemClickListener(itemListener);
        Button button = findViewById(R.id.file_button);
        button.setText(action);
        button.setOnClickListener(clickListener);
    }

    void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    // The chosen file, or null after saying that none is chosen.
    File chosenFile() {
        // A folder, the '..' entry included, doesn't count as a chosen file.
        if (fileList.selected == null || fileList.selected.isDirectory()) {
            toast("请先选择文件");
            return null;
        }
        return fileList.selected;
    }

    boolean copy(File from, File to) {
        try {
            FileList.copy(from, to);
        } catch (IOException e) {
            // The failure is logged and shown, not rethrown.
            TouchelperLog.logError(e);
            toast("复制失败");
            return false;
        }
        toast("已复制到 " + to.getAbsolutePath());
        return true;
    }
}
