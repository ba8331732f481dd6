/*
 * STAND-IN for TouchelperBin, the Java face of the app's native root engine, which reads and injects
 * touches on the device, captures the screen, runs scripts and sends the ACTION_NOTIFY_* broadcasts.
 * Neither that engine nor a device can be had here. This class keeps only the members the app calls:
 * recording and playing start and stop (playing sends ACTION_NOTIFY_START with the script's name and
 * stopping it sends ACTION_NOTIFY_STOP, as the engine does), and doSnapshot, which writes the picture
 * that the app's callback gives. It records and plays no touches.
 */
package net.syvirex.Touchelper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

public class TouchelperBin {

    static String recording;
    static String playing;

    public static void startRecord(String file) {
        recording = file;
    }

    public static void startPlay(Context context, String file) {
        playing = file;
        notify(context, "ACTION_NOTIFY_START", new File(file).getName());
    }

    public static void stop(Context context) {
        recording = null;
        if (playing != null) {
            notify(context, "ACTION_NOTIFY_STOP", new File(playing).getName());
            playing = null;
        }
    }

    private static void notify(Context context, String action, String msg) {
        context.sendBroadcast(new Intent("net.syvirex.Touchelper." + action).putExtra("msg", msg));
    }

    // 0 when the callback's picture is written to path; nonzero when it gives none or can't be written.
    public static int doSnapshot(String path, Callable<Bitmap> callback) {
        try {
            Bitmap bitmap = callback.call();
            if (bitmap == null) {
                return 1;
            }
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return 0;
        } catch (Exception e) {
            return 2;
        }
    }
}
