/*
 * Shows one item picked at random from the string list in the "picklist" extra, as a single white
 * full-width button in the r1 layout. onCreate joins the list into a comma string, splits it back
 * into the items array and adds the first pick. list_regenerate then clears the layout and adds a
 * fresh pick from the same array. The up arrow closes the screen.
 */
package com.ixderix.Design;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixderix.R;

import java.util.ArrayList;
import java.util.Random;

public class ListPickResultActivity extends AppCompatActivity {
    /**
     * Filled once in onCreate and read by every regenerate tap, so its length bounds each random
     * index.
     */
    String[] items;
    String itemsCsv = "";
    LinearLayout resultLayout;

    //regenerate button
    public void list_regenerate(View view) {
        // Clearing first leaves a single result button on screen. The field is only set in
        // onCreate, so this handler relies on onCreate having run.
        resultLayout.removeAllViews();
        // nextInt(items.length) gives an index from 0 to length minus 1.
        int index = new Random().nextInt(items.length);
        resultLayout = (LinearLayout) findViewById(R.id.r1);
        Button btn = new Button(this);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(0, 430, 0, 0);
        btn.setLayoutParams(buttonParams);
        btn.setBackgroundColor(Color.WHITE);
        btn.setText(items[index]);
        resultLayout.addView(btn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_pick_result_activity);

        Intent intent = getIntent();
        ArrayList<String> list = intent.getStringArrayListExtra("picklist");

        for (int i = 0; i < list.size(); i++) {
            //join the items into a comma-separated string
            itemsCsv += list.get(i) + ",";
        }
        // Drops the trailing comma the loop leaves, so "a,b," becomes "a,b". An empty list leaves
        // "", and split then gives one empty item, so a blank button is shown.
        if (!itemsCsv.equals("")) {
            itemsCsv = itemsCsv.substring(0, (itemsCsv.length() - 1));
        }
        items = itemsCsv.split(",");

        //random list item
        int index = new Random().nextInt(items.length);

        resultLayout = (LinearLayout) findViewById(R.id.r1);
        Button btn = new Button(this);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(0, 430, 0, 0);
        btn.setLayoutParams(buttonParams);
        btn.setBackgroundColor(Color.WHITE);
        btn.setText(items[index]);
        resultLayout.addView(btn);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }
}
