/*
 * Supplies two fixed rows for a settings list: one for stopping playback on an incoming call and
 * one for an incoming text message. Each row reuses the recycled view when one is given, otherwise
 * it inflates the preference text item, and it sets only the title.
 */
package net.syvirex.Touchelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class StopOnEventAdapter extends BaseAdapter {
    private Context context;

    public StopOnEventAdapter(Context c) {
        this.context = c;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // The item is the position itself, boxed as an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // Reusing convertView avoids inflating a new layout every time a row is shown.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(
                    R.layout.preference_listview_item_text, null);
        } else {
            view = convertView;
        }

        TextView textView = view.findViewById(R.id.title);
        switch (position) {
            case 0:
                textView.setText("来电话时停止播放");
                break;

            case 1:
                textView.setText("来短信时停止播放");
                break;
        }

        return view;
    }
}
