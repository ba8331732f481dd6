/*
 * Selects the tapped row in the export screen's file list, using the adapter position as the
 * index.
 */
package net.syvirex.Touchelper;

import android.view.View;
import android.widget.AdapterView;

class ExportScriptItemClickListener implements AdapterView.OnItemClickListener {

    final ExportScriptActivity activity;

    ExportScriptItemClickListener(ExportScriptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        this.activity.fileList.select(pos);
    }
}
