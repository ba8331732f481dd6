/*
 * Robolectric tests for the settings list, the pages it opens, the test screen's window snapshot
 * and the DropList picker. Each test builds its activity with setup(), so the views are created
 * and laid out before the test reads them. The three test-screen tests share one file path, built
 * by snapshot(). They set the external storage state before the activity starts because the screen
 * reacts to that state while it starts up. That state picks which case the test covers: an image,
 * a missing-storage toast or an error toast.
 */
package net.syvirex.Touchelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/**
 * Native graphics gives bitmaps real pixels and sizes, which the snapshot size checks and the PNG
 * write depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreferenceScreensTest {

    /**
     * The order must match the settings rows: row i opens PAGES[i], and only the first two (About,
     * Help) are checked for text.
     */
    private static final Class<?>[] PAGES = {TouchelperActivityAbout.class, TouchelperActivityHelp.class,
            ImportLicenseActivity.class, TouchelperActivityTestScreen.class};

    /**
     * The first child of android.R.id.content is the root view the activity set; callers cast it
     * to the type they expect, ListView or TextView.
     */
    private static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void settingsRowsOpenTheirPagesAndAboutAndHelpShowText() throws Exception {
        Activity settings = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        ListView list = (ListView) content(settings);
        assertEquals("关于", list.getAdapter().getItem(0));
        assertEquals("帮助", list.getAdapter().getItem(1));
        for (int i = 0; i < PAGES.length; i++) {
            // No row view is passed; the position alone picks the page, and getNextStartedActivity
            // removes each started intent, so every turn sees only its own click.
            list.performItemClick(null, i, i);
            assertEquals(PAGES[i].getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        for (int i = 0; i < 2; i++) {
            Activity page = Robolectric.buildActivity((Class<? extends Activity>) PAGES[i]).setup().get();
            // More than ten characters shows the page loaded real text rather than an empty or
            // placeholder view.
            assertTrue(((TextView) content(page)).getText().length() > 10);
        }
    }

    private static File snapshot() {
        return new File(Environment.getExternalStorageDirectory(), "Touchelper/tmp/snapshot.bmp");
    }

    @Test
    public void testScreenShowsSnapshotOfItsWindow() {
        // With storage mounted the screen must show a snapshot the size of the display and leave
        // no temporary file behind.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity page = Robolectric.buildActivity(TouchelperActivityTestScreen.class).setup().get();
        ImageView image = page.findViewById(R.id.activity_test_screen_snapshot);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(page.getResources().getDisplayMetrics().widthPixels, bitmap.getWidth());
        assertEquals(page.getResources().getDisplayMetrics().heightPixels, bitmap.getHeight());
        assertFalse(snapshot().exists());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void testScreenWithoutStorageSaysSo() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Activity page = Robolectric.buildActivity(TouchelperActivityTestScreen.class).setup().get();
        assertEquals(page.getString(R.string.toast_noSDCard), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void testScreenWhoseSnapshotFailsSaysSo() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A directory at the file's own path makes opening it for writing fail, so saving the
        // snapshot fails and the screen must show the error toast and no image.
        snapshot().mkdirs();
        Activity page = Robolectric.buildActivity(TouchelperActivityTestScreen.class).setup().get();
        assertEquals(page.getString(R.string.toast_testScreenError), ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) page.findViewById(R.id.activity_test_screen_snapshot)).getDrawable());
    }

    @Test
    public void dropListOffersItemsAndShowsChoice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] items = {"一", "二", "三"};
        DropList dropList = new DropList(activity, items);
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP at (1, 1) is enough to open the choice dialog; no ACTION_DOWN is sent
        // first.
        dropList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowAlertDialog options = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList(items), Arrays.asList(options.getItems()));
        // Clicking index 1 picks the second item, which must then become the DropList's text.
        options.clickOnItem(1);
        assertEquals("二", dropList.getText().toString());
    }
}
