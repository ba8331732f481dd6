/*
 * A long press opens the export screen with the script's absolute path in the script extra;
 * returning true consumes it, so no item click follows.
 */
package net.syvirex.Touchelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ScriptItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MainActivity activity;

    ScriptItemLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
        Intent intent = new Intent(this.activity, ExportScriptActivity.class);
        intent.putExtra("script", MainActivity.scriptList.files.get(pos).getAbsolutePath());
        this.activity.startActivity(intent);
        return true;
    }
}
