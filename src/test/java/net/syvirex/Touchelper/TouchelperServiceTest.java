/*
 * Starts TouchelperService under Robolectric in record mode (1) or play mode (2) and checks the
 * floating control bar held in ControlBarManager's static fields. The checks cover the window it
 * adds, its visible buttons, how it is dragged and where that position is saved. They also check
 * the recording and playing fields of TouchelperBin. Because both classes keep static state, every
 * test ends by destroying the service through controller, which takes the bar down and clears that
 * state. Work that the service posts runs only when idle() drains the main looper.
 */
package net.syvirex.Touchelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchelperServiceTest {

    /**
     * The script path is passed in the intent; its last part, t_bar, is the name the play notices
     * show.
     */
    private static final String FILE = "/sdcard/Touchelper/script/t_bar";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can send a second start command and can destroy the service; stopSelf alone
     * does not destroy it under Robolectric.
     */
    private ServiceController<TouchelperService> controller;

    @Before
    public void setUp() {
        // Seeds the saved bar position with x 40 and y 60, so start() can check that the bar opens
        // there and the drag test can add to it.
        app.getSharedPreferences("cpPostion", 0).edit()
                .putInt("cpPositionX", 40).putInt("cpPositionY", 60).commit();
    }

    private TouchelperService start(int mode, int play) {
        Intent intent = new Intent(app, TouchelperService.class);
        intent.putExtra("intent_mode", mode);
        intent.putExtra("intent_file", FILE);
        intent.putExtra("intent_play", play);
        // Flags 0 and start id 1; playRuns… sends id 2 later to check a repeated start.
        controller = Robolectric.buildService(TouchelperService.class, intent).create().startCommand(0, 1);
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> windows() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // The shadow window manager records the views added to it, so tests can see whether the
        // bar is attached.
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    private static View bar(int id) {
        return ControlBarManager.controlLayout.findViewById(id);
    }

    private static void touch(View view, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * The pointer moves 2 px between down and up, little enough to count as a tap and not a drag.
     */
    private static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_UP, 12, 12);
        idle();
    }

    @Test
    public void recordShowsBarStartsRecordingAndExits() throws Exception {
        TouchelperService service = start(1, 0);
        assertTrue(windows().contains(ControlBarManager.controlLayout));
        assertEquals(40, ControlBarManager.layoutParams.x);
        assertEquals(60, ControlBarManager.layoutParams.y);
        assertEquals(View.VISIBLE, bar(R.id.start).getVisibility());
        assertEquals(View.GONE, bar(R.id.exit).getVisibility());
        assertEquals(View.VISIBLE, bar(R.id.helpRecord).getVisibility());
        // Waits 2.5 s of real time and then drains the main looper; by then the record help hint
        // must be hidden.
        Thread.sleep(2500);
        idle();
        assertEquals(View.GONE, bar(R.id.helpRecord).getVisibility());

        tap(bar(R.id.start));
        assertEquals(FILE, TouchelperBin.recording);
        assertEquals(View.GONE, bar(R.id.start).getVisibility());
        assertEquals(View.VISIBLE, bar(R.id.exit).getVisibility());

        // The reference is kept so the window check after destroy still has the view that was
        // shown.
        View shown = ControlBarManager.controlLayout;
        tap(bar(R.id.exit));
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // Destroying the service ends recording, so the recording field is back to null.
        assertNull(TouchelperBin.recording);
        assertFalse(windows().contains(shown));
    }

    @Test
    public void playRunsAtOnceUnderOneBarWithNoticesAndExits() {
        // Play mode starts at once: the play button is hidden and the broadcast sent as playing
        // starts ends in a toast with the script name.
        TouchelperService service = start(2, 1);
        assertEquals(FILE, TouchelperBin.playing);
        assertEquals(View.GONE, bar(R.id.start).getVisibility());
        assertEquals(View.VISIBLE, bar(R.id.exit).getVisibility());
        assertEquals("t_bar", ShadowToast.getTextOfLatestToast());
        controller.startCommand(0, 2);
        // A second start command must not add a second bar window.
        assertEquals(1, windows().size());

        tap(bar(R.id.exit));
        assertTrue(shadowOf(service).isStoppedBySelf());
        controller.destroy();
        // Idling after destroy delivers the stop broadcast, which must end in a dialog with the
        // script name.
        idle();
        assertNull(TouchelperBin.playing);
        assertEquals("t_bar", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void dragMovesAndSavesBarButShortMoveIsTap() {
        start(1, 0);
        View layout = ControlBarManager.controlLayout;
        // The pointer moves by (50, 30) from (10, 10), so the bar goes from (40, 60) to (90, 90),
        // and that position is also saved in the preferences.
        touch(layout, MotionEvent.ACTION_DOWN, 10, 10);
        touch(layout, MotionEvent.ACTION_MOVE, 60, 40);
        touch(layout, MotionEvent.ACTION_UP, 60, 40);
        idle();
        assertEquals(90, ControlBarManager.layoutParams.x);
        assertEquals(90, ControlBarManager.layoutParams.y);
        assertEquals(90, app.getSharedPreferences("cpPostion", 0).getInt("cpPositionX", 0));
        assertEquals(90, app.getSharedPreferences("cpPostion", 0).getInt("cpPositionY", 0));
        // A drag must not count as a tap, so recording has not started.
        assertNull(TouchelperBin.recording);

        // A short tap on the bar itself starts recording, the same as the start button.
        tap(layout);
        assertEquals(FILE, TouchelperBin.recording);
        controller.destroy();
    }

    @Test
    public void positionBroadcastMovesShowingBarAndItsRect() {
        start(1, 0);
        // The message is x|y; the bar moves to (120, 200) while it is showing.
        app.sendBroadcast(new Intent("net.syvirex.Touchelper.ACTION_SET_CONTROLBAR_POSITION")
                .putExtra("msg", "120|200"));
        idle();
        assertEquals(120, ControlBarManager.layoutParams.x);
        assertEquals(200, ControlBarManager.layoutParams.y);
        View layout = ControlBarManager.controlLayout;
        // A nonzero width shows the bar was laid out, so the expected rect is not empty; the rect
        // is the new position plus the layout's size.
        assertTrue(layout.getWidth() > 0);
        assertEquals(new Rect(120, 200, 120 + layout.getWidth(), 200 + layout.getHeight()),
                ControlBarManager.getControlRect());
        controller.destroy();
    }
}
