/*
 * Sends every net.syvirex.Touchelper.* notice broadcast with its msg extra and checks what the
 * receiver does in response, using Robolectric's shadows for toasts, dialogs, the vibrator, the
 * media player, the clipboard and started activities and services. The msg field carries one value
 * or several parts joined by "|", such as duration|text, title|message or name|debug flag. Shadows
 * such as ShadowToast and ShadowAlertDialog keep only the latest item, so each check reads what
 * the send just before it produced.
 */
package net.syvirex.Touchelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.os.Looper;
import android.os.Vibrator;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UIBroadcastReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * sendBroadcast only queues delivery on the main looper, so the looper is drained before any
     * check.
     */
    private void send(String action, String msg) {
        app.sendBroadcast(new Intent("net.syvirex.Touchelper." + action).putExtra("msg", msg));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private long vibrated() {
        // The shadow reports the length in milliseconds of the last vibration, which later checks
        // compare.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void messageToastAndDialog() {
        // The message is duration|text: the toast shows a title line, then the text, and it must
        // still be up at 1000 ms and cancelled by 1600 ms, after the 1500 ms run out.
        send("ACTION_NOTIFY_MESSAGE", "1500|hello");
        assertEquals("脚本提示\nhello", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(shadowOf(ShadowToast.getLatestToast()).isCancelled());

        send("ACTION_NOTIFY_TOAST", "hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());

        // The message is title|message; the dialog uses the system alert window type so it can
        // appear without an activity.
        send("ACTION_NOTIFY_DIALOG", "标题|内容");
        assertEquals("标题", shadowOf(dialog()).getTitle());
        assertEquals("内容", shadowOf(dialog()).getMessage());
        assertTrue(dialog().isShowing());
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                dialog().getWindow().getAttributes().type);
    }

    @Test
    public void startAndStopNoticesFollowScriptConfig() {
        send("ACTION_NOTIFY_START", "demo");
        assertEquals("demo", ShadowToast.getTextOfLatestToast());
        // With no scriptConfig values saved, a start notice shows a toast and vibrates for 1000
        // ms.
        assertEquals(1000, vibrated());
        send("ACTION_NOTIFY_STOP", "demo");
        assertEquals("提示", shadowOf(dialog()).getTitle());
        assertEquals("demo", shadowOf(dialog()).getMessage());

        app.getSharedPreferences("scriptConfig", 0).edit()
                .putBoolean("noticeEnabled", false).putBoolean("vibrateEnabled", false).commit();
        // Both shadows are cleared so that the count of zero and the null dialog reflect only the
        // sends below.
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        send("ACTION_NOTIFY_VIBRATE", "5");
        send("ACTION_NOTIFY_START", "demo");
        send("ACTION_NOTIFY_STOP", "demo");
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(dialog());
        // The explicit vibration of 5 ms still runs, and the start notice does not replace it,
        // because vibration is turned off in scriptConfig.
        assertEquals(5, vibrated());
    }

    @Test
    public void vibrateAndVoiceWhichStopStops() {
        send("ACTION_NOTIFY_VIBRATE", "300");
        assertEquals(300, vibrated());

        // Registers a 5000 ms media entry for the path so the shadow player accepts it as a data
        // source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/voice.mp3"),
                new ShadowMediaPlayer.MediaInfo(5000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // Captures the shadow of the player that the receiver creates, since the test has no other
        // way to reach it.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = shadow);
        send("ACTION_NOTIFY_VOICE", "/sdcard/voice.mp3");
        assertEquals(DataSource.toDataSource("/sdcard/voice.mp3"), player[0].getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
        // The stop notice also stops any voice that is playing.
        send("ACTION_NOTIFY_STOP", "demo");
        assertEquals(ShadowMediaPlayer.State.STOPPED, player[0].getState());
    }

    @Test
    public void copyAndClipPutTextOnClipboard() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // COPY and CLIP both replace the primary clip with the message text.
        send("ACTION_NOTIFY_COPY", "copied");
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        send("ACTION_NOTIFY_CLIP", "clipped");
        assertEquals("clipped", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void appRunStartsThatAppsLauncher() {
        // The message is a package name; this app's own package resolves to MainActivity, and an
        // unknown one starts nothing and throws nothing.
        send("ACTION_NOTIFY_APPRUN", "net.syvirex.Touchelper");
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        send("ACTION_NOTIFY_APPRUN", "no.such.app");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void playNowStartsScriptInFolderAndPlayStopStopsIt() {
        // The message is name|debug: the service is started in play mode with the script folder
        // path plus the name, and the flag is passed as the string "1".
        send("ACTION_NOTIFY_PLAYNOW", "demo|1");
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TouchelperService.class.getName(), service.getComponent().getClassName());
        assertEquals(2, service.getIntExtra("intent_mode", 0));
        assertEquals(app.getString(R.string.script_path) + "demo", service.getStringExtra("intent_file"));
        assertEquals("1", service.getStringExtra("intent_DEBUGGER"));

        // A name that climbs out of the script folder with .. starts no service.
        send("ACTION_NOTIFY_PLAYNOW", "../x|1");
        assertNull(shadowOf(app).getNextStartedService());

        send("ACTION_NOTIFY_PLAYSTOP", "");
        assertEquals(TouchelperService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void inputTextTypesIntoBoundField() {
        // Binding the input method to a fresh EditText gives the receiver a live input connection
        // to type into.
        InputMethodService ime = Robolectric.setupService(IME.class);
        EditText field = new EditText(app);
        EditorInfo info = new EditorInfo();
        ((InputMethod) ime.onCreateInputMethodInterface())
                .startInput(field.onCreateInputConnection(info), info);
        // The \b character deletes the character just before it: a, b, then \b removes b, then c,
        // leaving "ac".
        send("ACTION_INPUT_TEXT", "ab\bc");
        assertEquals("ac", field.getText().toString());
    }
}
