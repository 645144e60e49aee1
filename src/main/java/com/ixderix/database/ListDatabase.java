/*
 * Reads and writes saved lists in table MST_LIST of the shared asset database, where each row is
 * an id, a name and a value string. saveList picks the next id itself as the highest LIST_ID plus
 * one, and deleteList removes a row by that id. Each method opens the database, runs its query and
 * closes it before returning, so no connection is held between calls.
 */
package com.ixderix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixderix.constants.AppConstants;
import com.ixderix.model.ListItem;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class ListDatabase extends SQLiteAssetHelper {

    public ListDatabase(Context context) {
        super(context, AppConstants.databaseName, null, AppConstants.databaseVersion);
    }

    /**
     * Every row is copied into the same ListItem, so the result holds the last row the cursor
     * returns. On an empty table it has id 0 and a null name and value.
     */
    public ListItem loadLastList() {
        SQLiteDatabase db = getReadableDatabase();
        String query_select = "select * from MST_LIST";
        Cursor cursor = db.rawQuery(query_select, null);//send empty(null{0}) as parameters
        ListItem listItem = new ListItem();

        if (cursor.moveToFirst()) {
            do { //Loop till end of cursor
                listItem.setId(cursor.getInt(cursor.getColumnIndex("LIST_ID")));
                listItem.setName(cursor.getString(cursor.getColumnIndex("LIST_NAME")));
                listItem.setValue(cursor.getString(cursor.getColumnIndex("LIST_VALUE")));

            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();
        return listItem;
    }

    /**
     * Only name and value are set, so the returned id stays 0. With no matching row, both are
     * null.
     */
    public ListItem loadListById(int listId){
        SQLiteDatabase db = getReadableDatabase();
        String query_select = "select * from MST_LIST where LIST_ID="+listId;
        Cursor cursor = db.rawQuery(query_select, null);//send empty(null{0}) as parameters
        ListItem listItem = new ListItem();

        if (cursor.moveToFirst()) {
            listItem.setName(cursor.getString(cursor.getColumnIndex("LIST_NAME")));
            listItem.setValue(cursor.getString(cursor.getColumnIndex("LIST_VALUE")));
        }
        cursor.close();

        db.close();
        return listItem;
    }

    public void saveList(ListItem listItem) {

        SQLiteDatabase db = getWritableDatabase();
        SQLiteDatabase db2 = getReadableDatabase();
        String query_select = "Select LIST_ID from MST_lIST order by LIST_ID desc";
        //sending query to database for execution
        Cursor cursor2 = db2.rawQuery(query_select, null);
        // Starting at 0 gives the first saved list id 1, and with ids 1 to 4 present the new row
        // gets 5.
        int id = 0;
        if (cursor2.moveToFirst()) {
            id = cursor2.getInt(cursor2.getColumnIndex("LIST_ID"));
        }
        cursor2.close();
        ContentValues values = new ContentValues();
        id++;
        values.put("LIST_ID", id);
        values.put("LIST_NAME", listItem.getName());
        values.put("LIST_VALUE", listItem.getValue());
        //going to insert in table MST_LIST
        db.insert("MST_LIST", null, values);
        db.close();
    }

    public ArrayList<ListItem> loadAllLists() {
        SQLiteDatabase db = getReadableDatabase();
        String query_select = "select * from MST_LIST";
        Cursor cursor = db.rawQuery(query_select, null);//send empty(null{0}) as parameters
        // An empty table gives an empty list, not null.
        ArrayList<ListItem> list=new ArrayList<ListItem>();


        if (cursor.moveToFirst()) {
            do {
                ListItem listItem=new ListItem();
                //Loops till last row of table
                listItem.setId(cursor.getInt(cursor.getColumnIndex("LIST_ID")));
                listItem.setName(cursor.getString(cursor.getColumnIndex("LIST_NAME")));
                listItem.setValue(cursor.getString(cursor.getColumnIndex("LIST_VALUE")));

                list.add(listItem);
            } while (cursor.moveToNext());

        }
        db.close();
        cursor.close();
        return list;
    }
    /**
     * An id with no row deletes nothing and raises no error.
     */
    public void deleteList(int id) {
        SQLiteDatabase db = getWritableDatabase();
        String query = "delete from MST_LIST where LIST_ID=" + id;

        db.execSQL(query);

        db.close();
    }
}
