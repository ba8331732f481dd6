/*
 * On click, takes the 'script' extra from the intent captured at construction and passes that
 * string to ExportScriptActivity.exportScript.
 */
package net.syvirex.Touchelper;

import android.content.Intent;
import android.view.View;

class ExportScriptClickListener implements View.OnClickListener {

    final ExportScriptActivity activity;
    final Intent intent;

    ExportScriptClickListener(ExportScriptActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        this.activity.exportScript(intent.getStringExtra("script"));
    }
}
