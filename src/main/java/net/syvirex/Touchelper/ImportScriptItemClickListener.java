/*
 * Selects the tapped row in the script import screen's file list; the adapter position is used
 * directly as the index.
 */
package net.syvirex.Touchelper;

import android.view.View;
import android.widget.AdapterView;

class ImportScriptItemClickListener implements AdapterView.OnItemClickListener {

    final ImportScriptActivity activity;

    ImportScriptItemClickListener(ImportScriptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        this.activity.fileList.select(pos);
    }
}
