/*
 * Lets the user walk folders below a fixed root in a ListView. refresh rebuilds files and the
 * shown names in step, so list position pos always means files.get(pos). select moves into a
 * tapped folder and refreshes, and the static copy is the byte copy the import and export screens
 * use.
 */
package net.syvirex.Touchelper;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

class FileList {

    final ListView listView;
    final File root;
    File folder;
    /**
     * The last tapped entry, file or folder, and null until the first tap.
     */
    File selected;
    final ArrayList<File> files = new ArrayList<File>();

    FileList(ListView listView, File root) {
        this.listView = listView;
        this.root = root;
        this.folder = root;
        refresh();
    }

    void refresh() {
        files.clear();
        ArrayList<String> names = new ArrayList<String>();
        // The way up: ".." leads back towards the root folder, never above it.
        if (!folder.equals(root)) {
            files.add(folder.getParentFile());
            names.add("..");
        }
        // listFiles gives null for an unreadable folder, which then lists at most '..'.
        File[] list = folder.listFiles();
        if (list != null) {
            Arrays.sort(list);
            for (File f : list) {
                files.add(f);
                // Folders get a trailing slash, as in 'in/'.
                names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<String>(listView.getContext(),
                android.R.layout.simple_list_item_activated_1, names));
    }

    // The tapped entry becomes the selection; a folder also opens.
    void select(int pos) {
        selected = files.get(pos);
        if (selected.isDirectory()) {
            folder = selected;
            refresh();
        }
    }

    static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from);
                OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[4096];
            int n;
            // Each write takes only the n bytes the read filled.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
