/*
 * Shows a saved list chosen by the listId extra and passes its items on to result screens.
 * onCreate loads the list from ListDatabase, splits its comma-joined value into result and binds
 * it to the list view. Both buttons pass that same list, one under the key list and one under
 * picklist.
 */
package com.ixderix.Design;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.ixderix.R;
import com.ixderix.adapter.DesignListAdapter;
import com.ixderix.database.ListDatabase;
import com.ixderix.model.ListItem;

import java.util.ArrayList;

public class GenerateListActivity extends AppCompatActivity {
    ListView listView;

    ListDatabase listStore;
    ArrayList<String> result;

    public void generatelist_generate(View view) {
        Intent intent = new Intent(this, ListResultActivity.class);
        intent.putExtra("list", result);
        startActivity(intent);
    }

    public void generatelist_pick(View view) {
        Intent intent = new Intent(GenerateListActivity.this, ListPickResultActivity.class);
        intent.putExtra("picklist", result);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_generatelist_activity);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.listView);
        listStore = new ListDatabase(this);
        result = new ArrayList<String>();
        // Falls back to id 0 when the extra is missing.
        int listId = getIntent().getIntExtra("listId", 0);
        ListItem list = listStore.loadListById(listId);
        String value = list.getValue();
        // split drops trailing empty entries, so a value ending in a comma, as ListActivity saves
        // it, yields no blank item.
        String[] values = value.split(",");

        for (int i = 0; i < values.length; i++) {
            result.add(values[i]);
        }

        DesignListAdapter adapter = new DesignListAdapter(this, result);
        listView.setAdapter(adapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
                Toast.makeText(GenerateListActivity.this, "dfsdf", Toast.LENGTH_SHORT).show();

                return true;
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Returns true for every item without calling the superclass handler.
        return true;
    }

}
