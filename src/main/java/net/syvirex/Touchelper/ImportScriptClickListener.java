/*
 * Forwards a button click to ImportScriptActivity.importScript; the listener keeps no state of its
 * own beyond the activity.
 */
package net.syvirex.Touchelper;

import android.view.View;

class ImportScriptClickListener implements View.OnClickListener {

    final ImportScriptActivity activity;

    ImportScriptClickListener(ImportScriptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.importScript();
    }
}
