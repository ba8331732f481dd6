/*
 * A tap on a script asks UIBroadcastReceiver to start the script service for the tapped file's
 * name, with an empty string as the last argument.
 */
package net.syvirex.Touchelper;

import android.view.View;
import android.widget.AdapterView;

class ScriptItemClickListener implements AdapterView.OnItemClickListener {

    final MainActivity activity;

    ScriptItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        new UIBroadcastReceiver().startScriptService(this.activity,
                MainActivity.scriptList.files.get(pos).getName(), "");
    }
}
