/*
 * Captures the screen through a native snapshot call into a temporary BMP on external storage,
 * decodes it into a bitmap, shows it full-window and then deletes the file. A missing storage
 * mount, a nonzero snapshot result or an undecodable file each shows a short toast and ends setup
 * early.
 */
package net.syvirex.Touchelper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;

public class TouchelperActivityTestScreen extends Activity {
    /**
     * Returns null if the file can't be opened or read, or if BitmapFactory can't decode its
     * contents; the stream is closed either way.
     */
    private Bitmap loadBitmap(String path) {
        Bitmap bm = null;
        try (FileInputStream fis = new FileInputStream(path)) {
            bm = BitmapFactory.decodeStream(fis);
        } catch (Exception e) {
            TouchelperLog.error(e.toString());
        }
        return bm;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, otherwise Android throws when the window feature is
        // requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_test_screen);

        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, R.string.toast_noSDCard, Toast.LENGTH_SHORT).show();
            return;
        }
        
        File snapshotFile = new File(new File(Environment.getExternalStorageDirectory() 
            + File.separator + this.getString(R.string.tmp_path)), "snapshot.bmp");
        // Makes sure the temp directory exists so the snapshot has somewhere to write.
        snapshotFile.getParentFile().mkdirs();
        // Any nonzero result from doSnapshot counts as failure.
        if (TouchelperBin.doSnapshot(snapshotFile.getAbsolutePath(), 
            new ScreenshotHelper(this).callback) != 0) {
            Toast.makeText(this, R.string.toast_testScreenError, Toast.LENGTH_SHORT).show();
            return;
        }
        
        Bitmap bitmap = loadBitmap(snapshotFile.getAbsolutePath());
        if (null == bitmap) {
            Toast.makeText(this, R.string.toast_testScreenError, Toast.LENGTH_SHORT).show();
            return;
        }

        ImageView iv = findViewById(R.id.activity_test_screen_snapshot);
        iv.setImageBitmap(bitmap);
        
        // Safe to remove now because the bitmap already holds the decoded pixels in memory.
        snapshotFile.delete();
    }
}
