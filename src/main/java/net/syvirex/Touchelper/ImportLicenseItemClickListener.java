/*
 * Marks the tapped row of the license import screen's file list as selected, passing the adapter
 * position straight to fileList.select.
 */
package net.syvirex.Touchelper;

import android.view.View;
import android.widget.AdapterView;

class ImportLicenseItemClickListener implements AdapterView.OnItemClickListener {

    final ImportLicenseActivity activity;

    ImportLicenseItemClickListener(ImportLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        this.activity.fileList.select(pos);
    }
}
