/*
 * The settings tab: a list of four fixed entries, each row built from
 * preference_listview_item_text with its text in the title view; a PreferenceItemClickListener
 * handles taps, and the array order fixes their positions.
 */
package net.syvirex.Touchelper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class PreferenceActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.preference_listview_item_text,
                R.id.title, new String[] {"关于", "帮助", "导入授权文件", "屏幕测试"}));
        listView.setOnItemClickListener(new PreferenceItemClickListener(this));
        setContentView(listView);
    }
}
