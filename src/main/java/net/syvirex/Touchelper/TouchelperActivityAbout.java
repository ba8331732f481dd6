/*
 * The about screen: one padded text view with the app name and a fixed description, built in code.
 */
package net.syvirex.Touchelper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TouchelperActivityAbout extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText("Touchelper\n\n把触摸操作录制成脚本，在悬浮控制条下回放，并响应脚本发出的提示。");
        setContentView(textView);
    }
}
