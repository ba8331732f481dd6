/*
 * Runs the launcher activity under Robolectric and prints its tab labels, the visible text in its
 * window and the path of the PNG screenshot it writes.
 */
package net.syvirex.Touchelper;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTabHost;

import java.io.FileOutputStream;

/**
 * The README's start: Robolectric, as the host, creates the launcher activity, prints what its screen
 * shows and saves target/main.png. Robolectric's TabHost keeps the tabs without drawing a tab bar, so
 * the tabs are printed from it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow keeps the TabSpecs by tag, so the labels can be read although no tab bar is
        // drawn.
        ShadowTabHost tabs = shadowOf(activity.getTabHost());
        for (String tag : new String[] {"script", "preference"}) {
            TabHost.TabSpec tab = tabs.getSpecByTag(tag);
            System.out.println("Tab: " + shadowOf(tab).getIndicatorLabel());
        }
        Bitmap screen = new ScreenshotHelper(activity).call();
        print(activity.getWindow().getDecorView());
        // The path is relative to the working directory, and the target folder must already exist,
        // or this throws FileNotFoundException.
        FileOutputStream out = new FileOutputStream("target/main.png");
        screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/main.png");
    }

    /**
     * Walks the view tree depth first and prints every shown TextView with its class name, so
     * buttons and text fields can be told apart. isShown also checks the parents, so text inside
     * hidden groups is skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
