/*
 * Maps each row of the preferences list to a screen: 0 about, 1 help, 2 license import and 3
 * screen test. Each is started from the preference activity with an explicit intent.
 */
package net.syvirex.Touchelper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PreferenceItemClickListener implements AdapterView.OnItemClickListener {

    final PreferenceActivity activity;

    PreferenceItemClickListener(PreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Intent intent = new Intent();
        // Positions above 3 match no case, so the intent is built but no activity starts. The
        // list's row order must match these indices, or a row opens the wrong screen.
        switch (pos) {
            case 0:
                intent.setClass(this.activity, TouchelperActivityAbout.class);
                this.activity.startActivity(intent);
                break;

            case 1:
                intent.setClass(this.activity, TouchelperActivityHelp.class);
                this.activity.startActivity(intent);
                break;

            case 2:
                intent.setClass(this.activity, ImportLicenseActivity.class);
                this.activity.startActivity(intent);
                break;

            case 3:
                intent.setClass(this.activity, TouchelperActivityTestScreen.class);
                this.activity.startActivity(intent);
                break;
        }
    }
}
