/*
 * Shows the strings from the "list" extra in a ListView in random order, each row numbered by its
 * place. onCreate rebuilds the items array by joining with commas and splitting, then shuffles it
 * in place. The regenerate button shuffles the same array again and sets a fresh adapter.
 * ResultAdapter reads the outer items field directly rather than a copy, so the list shows
 * whatever order the array holds when its rows are built.
 */
package com.ixderix.Design;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.ixderix.R;

import java.util.ArrayList;
import java.util.Random;

public class ListResultActivity extends AppCompatActivity {
    ListView resultList;
    String itemsCsv = "";
    String[] items;

    Button regenerateButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_result_activity);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultList = (ListView)findViewById(R.id.lv_Result_List);
        regenerateButton = (Button)findViewById(R.id.listresult_btn_regenerate);

        Intent intent = getIntent();
        ArrayList<String> list = intent.getStringArrayListExtra("list");

        for(int i=0;i<list.size();i++) {
            //join the items into a comma-separated string
            itemsCsv += list.get(i)+",";
        }
        if(!itemsCsv.equals("")) {
            itemsCsv = itemsCsv.substring(0, (itemsCsv.length() - 1));
        }
        items = itemsCsv.split(",");
        // The adapter is set before the shuffle below. Because it reads items only when rows are
        // built, and that happens after onCreate returns, the first showing is already shuffled.
        resultList.setAdapter(new ResultAdapter());

        //shuffle list items
        Random rgen = new Random();  // Random number generator


        // Each slot is swapped with a random slot at or before it, so every order is equally
        // likely. A one-item array stays unchanged.
        for (int i=0; i<items.length; i++) {
            int randomPosition = rgen.nextInt(i + 1);
            String temp = items[i];
            items[i] = items[randomPosition];
            items[randomPosition] = temp;
        }
        regenerateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //shuffle list items
                Random rgen = new Random();  // Random number generator

                // This is the same in-place shuffle as in onCreate, run on each tap over the array
                // the adapter reads.
                for (int i = 0; i < items.length; i++) {
                    int randomPosition = rgen.nextInt(i + 1);
                    String temp = items[i];
                    items[i] = items[randomPosition];
                    items[randomPosition] = temp;

                    // A new adapter makes the ListView rebuild its rows from the reshuffled array.
                    resultList.setAdapter(new ResultAdapter());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, and it closes the screen. Every item returns true.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    class ResultAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count follows the array, which shuffling reorders but never resizes.
            return items.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View v, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each call inflates a fresh row from design_result_list_activity and does not use the
            // recycled view v.
            View layout = inflater.inflate(R.layout.design_result_list_activity, parent, false);
            // Each row is numbered by its place, so a showing reads 1 to N however it is scrolled.
            Button btn = (Button)layout.findViewById(R.id.btn_design_result_list);
            btn.setText((i+1)+". "+items[i]);
            return layout;
        }
    }
}
