/*
 * Forwards every tab change to the static MainActivity.onTabSwitched with the stored activity and
 * TabHost; the tab id argument is ignored.
 */
package net.syvirex.Touchelper;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {

    final MainActivity activity;
    final TabHost tabHost;

    TabChangeListener(MainActivity activity, TabHost tabHost) {
        this.activity = activity;
        this.tabHost = tabHost;
    }

    @Override
    public void onTabChanged(String tab) {
        MainActivity.onTabSwitched(this.activity, this.tabHost);
    }
}
