/*
 * Reloads the static MainActivity.scriptList whenever the refresh button is clicked.
 */
package net.syvirex.Touchelper;

import android.view.View;

class MainRefreshClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainRefreshClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.scriptList.refresh();
    }
}
