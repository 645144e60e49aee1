/*
 * Lists the lists saved in ListDatabase and lets the user open one or start a new one. The
 * floating button opens ListActivity to build a list. onResume reloads every saved list and binds
 * them through SavedListAdapter. Tapping a row reads that row's id from its list_load_id text and
 * sends it as "listId" to GenerateListActivity.
 */
package com.ixderix.Design;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixderix.R;
import com.ixderix.adapter.SavedListAdapter;
import com.ixderix.database.ListDatabase;
import com.ixderix.model.ListItem;

import java.util.ArrayList;

public class Load_ListActivity extends AppCompatActivity {

    Activity activity;
    ListView listView;
    ArrayList<ListItem> savedLists;
    /**
     * Created in onCreate and reused by each onResume load, which the lifecycle always runs after
     * onCreate.
     */
    ListDatabase dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_list_activity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        dbHelper = new ListDatabase(this);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Load_ListActivity.this,ListActivity.class);
                startActivity(intent);
            }
        });
        listView = (ListView)findViewById(R.id.listView);

        // Used in onResume as the context passed to SavedListAdapter.
        activity = this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, and it closes the screen. Every item returns true.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every return, so a list saved on the list screen shows at once.
        savedLists = dbHelper.loadAllLists();
        //create an adapter to describe how the items are displayed
        SavedListAdapter adapter = new SavedListAdapter(activity, savedLists);
        listView.setAdapter(adapter);
        // The listener is set again on every resume together with the new adapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The id comes from the row's list_load_id TextView, not from position or the id
                // argument. parseInt throws if that text is not a whole number.
                int listId = Integer.parseInt(((TextView)view.findViewById(R.id.list_load_id)).getText().toString());

                // Only the numeric id is passed, under the "listId" key.
                Intent intent = new Intent(Load_ListActivity.this,GenerateListActivity.class);
                intent.putExtra("listId",listId);
                startActivity(intent);
            }
        });
    }
}
