/*
 * Shows saved lists, one row per ListItem with its name, id, numbered entries and a delete
 * control. Each row keeps a RowHolder in its view tag, so a recycled row reuses its views and only
 * its text and delete listener are refreshed on each bind. Deleting removes the database row
 * first, then the entry from items. Items is the caller's list kept by reference, so the caller's
 * list shrinks too.
 */
package com.ixderix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixderix.R;
import com.ixderix.database.ListDatabase;
import com.ixderix.model.ListItem;

import java.util.ArrayList;

public class SavedListAdapter extends BaseAdapter {
    ArrayList<ListItem> items;
    Activity activity;
    ListDatabase listDatabase;
    int bindCount = 0;

    //Define View Holder
    private class RowHolder {
        TextView nameView;
        TextView valueView;
        TextView idView;
        TextView deleteView;
    }

    public SavedListAdapter(Activity activity, ArrayList<ListItem> items) {
        this.items = items;
        this.activity = activity;
        // Only the delete listener uses this ListDatabase.
        listDatabase = new ListDatabase(activity);//For deleting
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = activity.getLayoutInflater();
        RowHolder row;

        // A recycled row already carries its holder in the tag, so views are looked up only when a
        // new row is inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_raw, null);
            row = new RowHolder();
            row.nameView = (TextView) convertView.findViewById(R.id.list_load_name);
            row.valueView = (TextView) convertView.findViewById(R.id.list_load_val);
            row.idView = (TextView) convertView.findViewById(R.id.list_load_id);
            row.deleteView = (TextView) convertView.findViewById(R.id.load_delete);
            convertView.setTag(row);
        } else {
            row = (RowHolder) convertView.getTag();
        }

        String value = items.get(position).getValue();
        // Entries are stored as one comma-separated string, so "red,blue" shows as "1. red" and
        // "2. blue" on two lines, and trim drops the last newline.
        String[] values = value.split(",");
        StringBuilder builder = new StringBuilder();
        int count = 0;
        bindCount++;
        row.nameView.setText("" + items.get(position).getName());
        row.idView.setText("" + items.get(position).getId());
        for (String entry : values) {
            count++;
            builder.append(count + ". " + entry);
            builder.append("\n");
        }
        row.valueView.setText(builder.toString().trim());
        final RowHolder finalRow = row;
        // The listener is replaced on every bind, so on a recycled row the captured position and
        // the id text it parses belong to the entry now shown.
        row.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the database row, takes the entry out of items and has the ListView
                // redraw its rows with their new positions.
                listDatabase.deleteList(Integer.parseInt(finalRow.idView.getText().toString()));
                items.remove(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }
}
