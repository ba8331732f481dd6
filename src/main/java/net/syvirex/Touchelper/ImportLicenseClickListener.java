/*
 * Forwards a button click to ImportLicenseActivity.importLicense; the listener holds no state
 * beyond the activity.
 */
package net.syvirex.Touchelper;

import android.view.View;

class ImportLicenseClickListener implements View.OnClickListener {

    final ImportLicenseActivity activity;

    ImportLicenseClickListener(ImportLicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.importLicense();
    }
}
