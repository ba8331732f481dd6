/*
 * Robolectric tests of the import and export screens, driven as a user would: tap list entries by
 * their shown names, press the action button, then compare copied bytes or the latest toast. setUp
 * builds MainActivity first so that the static script list exists, then puts an 'in' folder
 * holding the file t_picked and an empty 'out' folder on external storage. tearDown deletes only
 * the imported copy in the script folder.
 */
package net.syvirex.Touchelper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.ListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {

    private File storage;
    private File picked;
    private File scripts;

    @Before
    public void setUp() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Where importing t_picked must put it: the script list's root folder.
        scripts = new File(MainActivity.scriptList.root, "t_picked");
        storage = Environment.getExternalStorageDirectory();
        new File(storage, "out").mkdirs();
        File in = new File(storage, "in");
        in.mkdirs();
        // Its 10 bytes, 'tap 10 20' and a newline, are what every copy is compared with.
        picked = new File(in, "t_picked");
        FileOutputStream out = new FileOutputStream(picked);
        out.write("tap 10 20\n".getBytes());
        out.close();
    }

    @After
    public void tearDown() {
        scripts.delete();
    }

    // Taps the list entry with that name, as a user would.
    private static void tap(FileList list, String name) {
        ListAdapter adapter = list.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(name)) {
                // The id is the position too, as an ArrayAdapter gives.
                list.listView.performItemClick(null, i, i);
                return;
            }
        }
        // Fails naming the missing entry instead of tapping a wrong one.
        throw new AssertionError(name + " not listed");
    }

    private static void press(FileActivity activity) {
        activity.findViewById(R.id.file_button).performClick();
    }

    @Test
    public void importCopiesChosenFileIntoScriptsAndMainList() throws Exception {
        ImportScriptActivity activity = Robolectric.buildActivity(ImportScriptActivity.class).setup().get();
        tap(activity.fileList, "in/");
        // '..' from in/ must lead back to storage, the list's root.
        tap(activity.fileList, "..");
        assertEquals(storage, activity.fileList.folder);
        tap(activity.fileList, "in/");
        tap(activity.fileList, "t_picked");
        press(activity);

        // Equal bytes prove the copy kept the whole file.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(scripts.toPath()));
        // The import must also have refreshed the main list.
        assertTrue(MainActivity.scriptList.files.contains(scripts));
    }

    @Test
    public void exportCopiesScriptIntoChosenFolder() throws Exception {
        Intent intent = new Intent().putExtra("script", picked.getAbsolutePath());
        ExportScriptActivity activity = Robolectric.buildActivity(ExportScriptActivity.class, intent)
                .setup().get();
        // Only a folder is tapped: export copies into the open folder under the script's own name.
        tap(activity.fileList, "out/");
        press(activity);
        assertArrayEquals(Files.readAllBytes(picked.toPath()),
                Files.readAllBytes(new File(storage, "out/t_picked").toPath()));
    }

    @Test
    public void importLicenseCopiesChosenFileToLicenseFile() throws Exception {
        ImportLicenseActivity activity = Robolectric.buildActivity(ImportLicenseActivity.class).setup().get();
        tap(activity.fileList, "in/");
        tap(activity.fileList, "t_picked");
        press(activity);
        // The license is renamed to license inside the app's files folder.
        assertArrayEquals(Files.readAllBytes(picked.toPath()),
                Files.readAllBytes(new File(activity.getFilesDir(), "license").toPath()));
    }

    @Test
    public void nothingChosenCopiesNothing() {
        ImportScriptActivity importing = Robolectric.buildActivity(ImportScriptActivity.class).setup().get();
        tap(importing.fileList, "in/");
        // The selection is now the in folder, which chosenFile refuses.
        press(importing);
        assertEquals("请先选择文件", ShadowToast.getTextOfLatestToast());
        assertFalse(scripts.exists());

        Intent intent = new Intent().putExtra("script", picked.getAbsolutePath());
        ExportScriptActivity exporting = Robolectric.buildActivity(ExportScriptActivity.class, intent)
                .setup().get();
        // Nothing tapped leaves selected null, so export stops with its own toast.
        press(exporting);
        assertEquals("请先选择文件夹", ShadowToast.getTextOfLatestToast());
        // The open folder is still the root, storage, where a copy would have landed.
        assertFalse(new File(storage, "t_picked").exists());
    }
}
