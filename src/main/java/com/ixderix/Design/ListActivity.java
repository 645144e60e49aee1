/*
 * Lets the user build a list of text items in memory, then clear it, save it under a name, open
 * saved lists, or send it to the result and pick screens. The items list is the shared state: each
 * add or clear rebuilds the adapter around it, and the generate and pick buttons pass it in an
 * Intent. Saving joins it into one comma-separated string stored through ListDatabase. Clear,
 * generate, pick and save show an alert instead of acting when the list is empty.
 */
package com.ixderix.Design;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.ixderix.R;
import com.ixderix.adapter.DesignListAdapter;
import com.ixderix.database.ListDatabase;
import com.ixderix.model.ListItem;

import java.util.ArrayList;

public class ListActivity extends AppCompatActivity {
    ListView listView;
    EditText inputEdit;
    EditText nameEdit;
    Button okButton;
    Button cancelButton;
    Button clearButton;
    Button pickButton;
    LinearLayout addLayout;
    ListDatabase listStore;
    /**
     * Backing list for the adapter; created in onCreate and never replaced, only cleared.
     */
    ArrayList<String> items;
    String currentItem;
    /**
     * Comma-joined form of items, rebuilt from scratch each time the list is saved.
     */
    String joinedItems = "";
    /**
     * Counts adds since the last clear or load.
     */
    int itemCount = 0;


    public void list_add_click(View view) {
        // Only an exactly empty field is rejected; an input of spaces passes.
        if (inputEdit.getText().toString().equals("")) {
            new AlertDialog.Builder(this).setTitle("Add list").setMessage("You have to enter item...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface sd, int code) {

                }
            }).setCancelable(false).show();
        } else {
            currentItem = inputEdit.getText().toString();
            // commas separate the items of a saved list
            currentItem = currentItem.replace(",", "");

            items.add(currentItem);
            // A new adapter is built around the same list on each add, which redraws the view with
            // the new item.
            DesignListAdapter adapter = new DesignListAdapter(this, items);
            listView.setAdapter(adapter);
            itemCount++;
            inputEdit.setText("");
        }

    }

    public void list_clearlist_click(View view) {
        if (items.isEmpty()) {
            new AlertDialog.Builder(this).setTitle("Clear list").setMessage("You have to add item in list...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface sd, int code) {

                }
            }).setCancelable(false).show();
        } else {
            items.clear();
            DesignListAdapter adapter = new DesignListAdapter(this, items);
            listView.setAdapter(adapter);
            itemCount = 0;
            joinedItems = "";
        }
    }

    public void list_generate(View view) {
        if (items.isEmpty()) {
            new AlertDialog.Builder(this).setTitle("Generate random list").setMessage("You have to create list...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface sd, int code) {

                }
            }).setCancelable(false).show();
        } else {
            Intent intent = new Intent(this, ListResultActivity.class);
            // Passed under the key list; the pick action sends the same list under picklist.
            intent.putExtra("list", items);
            startActivity(intent);
        }
    }

    public void list_load_click(View view) {
        // The current list is cleared before checking for a saved one, so it is emptied even when
        // nothing has been saved.
        items.clear();
        DesignListAdapter adapter = new DesignListAdapter(this, items);
        listView.setAdapter(adapter);
        itemCount = 0;
        joinedItems = "";

        ListItem lastList = listStore.loadLastList();
        // A null name from loadLastList is taken to mean no list has been saved.
        if (lastList.getName() == null) {
            new AlertDialog.Builder(this).setTitle("Load list").setMessage("List is not available...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface sd, int code) {

                }
            }).setCancelable(false).show();
        } else {
            startActivity(new Intent(this, Load_ListActivity.class));
        }
    }

    public void list_pick(View view) {
        if (items.isEmpty()) {
            new AlertDialog.Builder(this).setTitle("Pick into list").setMessage("You have to create list...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface sd, int code) {

                }
            }).setCancelable(false).show();
        } else {

            Intent intent = new Intent(this, ListPickResultActivity.class);
            intent.putExtra("picklist", items);
            startActivity(intent);
        }

    }

    public void list_save_click(View view) {
        if (items.isEmpty()) {
            new AlertDialog.Builder(this).setTitle("Save list").setMessage("You have to create list...").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface sd, int code) {

                }
            }).setCancelable(false).show();
        } else {
            final Dialog dialog = new Dialog(ListActivity.this);
            dialog.setContentView(R.layout.list_dialog);
            dialog.setTitle("SAVE LIST");
            // These views live in the dialog's layout, so they must be looked up on the dialog
            // after its setContentView.
            nameEdit = (EditText) dialog.findViewById(R.id.list_dialog_etname);
            okButton = (Button) dialog.findViewById(R.id.list_dialog_btnok);
            cancelButton = (Button) dialog.findViewById(R.id.list_dialog_btncancel);
            dialog.show();

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // An empty name keeps the dialog open and shows a toast.
                    if (nameEdit.getText().toString().equals("")){
                        Toast.makeText(ListActivity.this, "Enter list name...", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        joinedItems = "";
                        // Each item gets a trailing comma, e.g. apple and pear become
                        // "apple,pear,", the form GenerateListActivity splits.
                        for (int i = 0; i < items.size(); i++) {
                            joinedItems += items.get(i) + ",";
                        }
                        // The object from loadLastList is reused, filled with the new name and
                        // value, and passed to saveList.
                        ListItem item = listStore.loadLastList();
                        item.setName(nameEdit.getText().toString());
                        item.setValue(joinedItems);
                        listStore.saveList(item);

                        dialog.dismiss();
                    }

                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_activity);
        inputEdit = (EditText) findViewById(R.id.list_etadd);
        clearButton = (Button) findViewById(R.id.list_btn_clearlist);
        pickButton = (Button) findViewById(R.id.list_btn_pickchoice);
        addLayout = (LinearLayout) findViewById(R.id.addlist);
        listStore = new ListDatabase(this);
        listView = (ListView) findViewById(R.id.lv_List);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        items = new ArrayList<>();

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
