/*
 * call measures and lays out the decor view exactly at the display size, then draws it into a new
 * bitmap, so the picture is complete even before the system has laid the window out.
 */
package net.syvirex.Touchelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.concurrent.Callable;

// Gives the engine the picture of what the activity's window shows, at the display's size.
class ScreenshotHelper implements Callable<Bitmap> {

    final Activity activity;
    final Callable<Bitmap> callback = this;

    ScreenshotHelper(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Bitmap call() {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        View view = activity.getWindow().getDecorView();
        // In onCreate the window isn't laid out yet.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        // layout must follow measure, and draw uses the bounds it sets.
        view.layout(0, 0, width, height);
        // At four bytes a pixel, a 1080 by 1920 display gives 8,294,400 bytes per call.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
