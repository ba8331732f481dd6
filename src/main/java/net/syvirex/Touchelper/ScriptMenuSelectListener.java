/*
 * Acts on the new-script menu choice. Indices 0 and 1 ask for a script name and pass the index on
 * as the mode; any other index opens ImportScriptActivity.
 */
package net.syvirex.Touchelper;

import android.content.Intent;

class ScriptMenuSelectListener implements OptionSelectListener {

    final NewScriptClickListener menuListener;

    ScriptMenuSelectListener(NewScriptClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onSelect(int pos) {
        if ((pos == 0) || (pos == 1)) {
            new InputDialog(this.menuListener.activity).show("请输入脚本名称",
                    new ScriptNameInputListener(this, pos));
        } else {
            Intent intent = new Intent();
            intent.setClass(this.menuListener.activity,
                    ImportScriptActivity.class);
            this.menuListener.activity.startActivity(intent);
        }
    }
}
