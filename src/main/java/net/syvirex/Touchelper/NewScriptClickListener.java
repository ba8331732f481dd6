/*
 * Opens a three-option menu on click. ScriptMenuSelectListener receives the index: 0 and 1 ask for
 * a script name, and 2 opens the import screen.
 */
package net.syvirex.Touchelper;

import android.view.View;

class NewScriptClickListener implements View.OnClickListener {

    final MainActivity activity;

    NewScriptClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] menu = {
                "录制脚本", "编辑脚本", "导入脚本"};

        new OptionsDialog(this.activity).show("请选择", menu,
                new ScriptMenuSelectListener(this));
    }
}
