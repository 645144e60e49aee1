package com.ixderix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixderix.R;

import java.util.ArrayList;

/**
 * Adapter for the entries of a list, each row shown as a button with a delete button. The list
 * passed in is kept by reference, so deletes here change the caller's list.
 */
public class DesignListAdapter extends BaseAdapter {

    ArrayList<String> items;
    Activity activity;
    int viewCount = 0;

    //Define View holder
    private class DesignViewHolder {

        Button listButton;
        Button deleteButton;
        LinearLayout layout;
    }

    public DesignListAdapter(Activity activity, ArrayList<String> items) {
        this.items = items;
        this.activity = activity;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Inflates a new row on every call instead of reusing the recycled view, so the holder is
        // never read back from the tag.
        view = activity.getLayoutInflater().inflate(R.layout.design_list, null);
        final DesignViewHolder holder = new DesignViewHolder();
        holder.listButton = (Button) view.findViewById(R.id.btn_design_list);
        holder.deleteButton = (Button) view.findViewById(R.id.btn_design_delete);
        holder.layout = (LinearLayout) view.findViewById(R.id.layoutid);

        viewCount++;
        // Delete empties this row's layout, removes the entry at the position captured when the
        // row was built and has the ListView redraw its rows with their new positions.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.layout.removeAllViews();
                items.remove(position);
                notifyDataSetChanged();
            }
        });


        view.setTag(holder);
        holder.listButton.setText(items.get(position));
        return view;
    }

}
