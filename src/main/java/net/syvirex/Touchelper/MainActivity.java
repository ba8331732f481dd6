/*
 * The start screen with two tabs: the script folder's list and the settings screen. onCreate
 * creates the folder if needed and publishes its FileList in the static scriptList, which the
 * import, editing and list listeners read and refresh. Returning to the first tab refreshes it
 * too, and back asks before leaving.
 */
package net.syvirex.Touchelper;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import java.io.File;

public class MainActivity extends TabActivity {

    /**
     * Static so other screens can reach it; each new MainActivity replaces it.
     */
    static FileList scriptList;
    ScriptCreator scriptCreator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        File folder = new File(getString(R.string.script_path));
        // mkdirs does nothing when the folder already exists.
        folder.mkdirs();
        scriptList = new FileList(findViewById(R.id.main_list), folder);
        scriptList.listView.setOnItemClickListener(new ScriptItemClickListener(this));
        scriptList.listView.setOnItemLongClickListener(new ScriptItemLongClickListener(this));
        scriptCreator = new ScriptCreator(this);
        findViewById(R.id.main_new).setOnClickListener(new NewScriptClickListener(this));
        findViewById(R.id.main_refresh).setOnClickListener(new MainRefreshClickListener(this));

        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("script").setIndicator("脚本")
                .setContent(R.id.tab_scripts));
        tabHost.addTab(tabHost.newTabSpec("preference").setIndicator("设置")
                .setContent(new Intent(this, PreferenceActivity.class)));
        tabHost.setOnTabChangedListener(new TabChangeListener(this, tabHost));
    }

    static void onTabSwitched(MainActivity activity, TabHost tabHost) {
        // Tab 0 is the script tab, added first.
        if (tabHost.getCurrentTab() == 0) {
            scriptList.refresh();
        }
    }

    @Override
    public void onBackPressed() {
        new ConfirmDialog(this).show("确定退出吗？", new ExitMainCallback(this));
    }
}
