/*
 * The help screen: a padded text view with fixed usage notes, a paragraph each on recording,
 * editing, importing, playing and exporting, and moving the control bar.
 */
package net.syvirex.Touchelper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TouchelperActivityHelp extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setPadding(32, 32, 32, 32);
        textView.setText("录制：新建 → 录制脚本，输入名称并确定；点绿色按钮开始，点红色按钮结束。\n\n"
                + "编辑：新建 → 编辑脚本，在文本编辑器中打开。\n\n"
                + "导入：新建 → 导入脚本，选择文件后点导入。\n\n"
                + "播放：点脚本列表中的脚本；导出：长按脚本，选择文件夹后点导出。\n\n"
                + "录制开始前可拖动控制条改变位置。");
        setContentView(textView);
    }
}
