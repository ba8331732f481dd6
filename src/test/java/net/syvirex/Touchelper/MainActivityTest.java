/*
 * Robolectric tests of the main screen through its own controls: the new menu with its three
 * entries, the name dialog, confirm prompts, taps and long presses on the script list, tab
 * switches and back. Each test gets a fresh MainActivity, and every file it names through script
 * is deleted afterwards. press also idles the main looper, so work a button posts has finished
 * before the checks.
 */
package net.syvirex.Touchelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private File scripts;
    /**
     * Files to delete after each test, created or not.
     */
    private final List<File> made = new ArrayList<File>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        scripts = new File(activity.getString(R.string.script_path));
    }

    @After
    public void tearDown() {
        for (File f : made) {
            f.delete();
        }
    }

    /**
     * Registers the file before anything creates it, so even a failing test leaves nothing behind.
     */
    private File script(String name) {
        File file = new File(scripts, name);
        made.add(file);
        return file;
    }

    /**
     * files changes only on refresh, so this shows whether a refresh has happened since the file
     * appeared.
     */
    private static boolean listed(File file) {
        return MainActivity.scriptList.files.contains(file);
    }

    private void chooseInNewMenu(int item) {
        activity.findViewById(R.id.main_new).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Pins the three entries and their order, which the item indexes in the tests rely on.
        assertEquals(Arrays.asList("录制脚本", "编辑脚本", "导入脚本"),
                Arrays.asList(shadowOf(menu).getItems()));
        shadowOf(menu).clickOnItem(item);
    }

    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs what the click posted to the main looper before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void enterName(String name) {
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(name);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void listShowsScriptFolderAndRefreshes() throws Exception {
        assertTrue(scripts.isDirectory());
        File file = script("t_refresh");
        file.createNewFile();
        // A new file stays unlisted until the refresh button is pressed.
        assertFalse(listed(file));
        activity.findViewById(R.id.main_refresh).performClick();
        assertTrue(listed(file));

        file = script("t_tab");
        file.createNewFile();
        activity.getTabHost().setCurrentTab(1);
        // Moving to the settings tab doesn't refresh; coming back to tab 0 does.
        assertFalse(listed(file));
        activity.getTabHost().setCurrentTab(0);
        assertTrue(listed(file));
    }

    @Test
    public void recordAsksNameConfirmsCreatesAndStartsRecording() {
        File file = script("t_record");
        chooseInNewMenu(0);
        enterName("t_record");
        // Entering the name only brings the confirm prompt; nothing is created before its positive
        // button.
        assertFalse(file.exists());
        press(AlertDialog.BUTTON_POSITIVE);

        // Confirming creates the file, lists it and starts TouchelperService in mode 1 on the
        // absolute path, with a description of a single space.
        assertTrue(file.exists());
        assertTrue(listed(file));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(TouchelperService.class.getName(), service.getComponent().getClassName());
        assertEquals(1, service.getIntExtra("intent_mode", 0));
        assertEquals(file.getAbsolutePath(), service.getStringExtra("intent_file"));
        assertEquals(" ", service.getStringExtra("intent_description"));
    }

    @Test
    public void editCreatesScriptAndOpensTextEditor() {
        File file = script("t_edit");
        chooseInNewMenu(1);
        enterName("t_edit");

        // Editing asks no confirmation: entering the name creates the file and opens it at once.
        assertTrue(file.exists());
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("text/plain", edit.getType());
        // A file URI of the new script, typed text/plain, so any text editor can take it.
        assertEquals(Uri.fromFile(file), edit.getData());
    }

    @Test
    public void emptyNameCreatesNothing() {
        // The folder's content before, compared at the end to show nothing was made.
        String[] before = scripts.list();
        chooseInNewMenu(0);
        // A single space counts as empty once trimmed.
        enterName(" ");
        assertEquals("脚本名称不能为空", ShadowToast.getTextOfLatestToast());
        chooseInNewMenu(1);
        // The edit entry with an empty name must stop the same way.
        enterName("");

        assertEquals(Arrays.asList(before), Arrays.asList(scripts.list()));
        // Neither an editor nor the recording service was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void importOpensImportScreen() {
        chooseInNewMenu(2);
        assertEquals(ImportScriptActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tapPlaysScriptAsPlayNowDoes() throws Exception {
        File file = script("t_play");
        file.createNewFile();
        // Refreshed by hand so the new file has a list position.
        MainActivity.scriptList.refresh();
        int pos = MainActivity.scriptList.files.indexOf(file);
        MainActivity.scriptList.listView.performItemClick(null, pos, pos);

        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(TouchelperService.class.getName(), service.getComponent().getClassName());
        assertEquals(2, service.getIntExtra("intent_mode", 0));
        assertEquals(file.getPath(), service.getStringExtra("intent_file"));
        // Mode 2 with intent_play 1 is what makes TouchelperService start the engine at once.
        assertEquals(1, service.getIntExtra("intent_play", 0));
    }

    @Test
    public void longPressOpensExportWithScript() throws Exception {
        File file = script("t_export");
        file.createNewFile();
        MainActivity.scriptList.refresh();
        ListView list = MainActivity.scriptList.listView;
        int pos = MainActivity.scriptList.files.indexOf(file);
        // Calls the listener directly; true means the long press was consumed.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, pos, pos));

        Intent export = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExportScriptActivity.class.getName(), export.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), export.getStringExtra("script"));
    }

    @Test
    public void backAsksBeforeExit() {
        activity.onBackPressed();
        // Cancel leaves the activity running; only confirming finishes it.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
