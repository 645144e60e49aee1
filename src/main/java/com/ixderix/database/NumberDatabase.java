/*
 * Stores number-range settings in table MST_NUMBER and returns them as a NumberRange. Each save
 * inserts a new row with the next id instead of updating an existing one. A load copies the rows
 * in cursor order, so the last one read wins.
 */
package com.ixderix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixderix.constants.AppConstants;
import com.ixderix.model.NumberRange;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class NumberDatabase extends SQLiteAssetHelper {

    public NumberDatabase(Context context) {
        super(context, AppConstants.databaseName, null, AppConstants.databaseVersion);
    }

    /**
     * On an empty table the range keeps its defaults of 0 for min, max and decimals.
     */
    public NumberRange loadNumberRange() {
        SQLiteDatabase db = getReadableDatabase();
        String query_select = "select * from MST_NUMBER";
        Cursor cursor = db.rawQuery(query_select, null);//send empty(null{0}) as parameters
        NumberRange number = new NumberRange();

        if (cursor.moveToFirst()) {
            do { //Loop till end of cursor
                number.setMinValue(cursor.getFloat(cursor.getColumnIndex("NUM_MINFLOAT")));
                number.setMaxValue(cursor.getFloat(cursor.getColumnIndex("NUM_MAXFLOAT")));
                number.setDecimals(cursor.getInt(cursor.getColumnIndex("NUM_DECIMAL")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return number;
    }

    public void saveNumberRange(NumberRange numberRange) {

        SQLiteDatabase db = getWritableDatabase();
        SQLiteDatabase db2 = getReadableDatabase();
        String query_select = "Select NUM_ID from MST_NUMBER order by NUM_ID desc";
        //sending query to database for execution
        Cursor cursor2 = db2.rawQuery(query_select, null);
        // With no rows the id stays 0, and the new row gets id 1.
        int id = 0;
        if (cursor2.moveToFirst()) {
            id = cursor2.getInt(cursor2.getColumnIndex("NUM_ID"));
        }
        cursor2.close();
        ContentValues values = new ContentValues();
        id++;
        values.put("NUM_ID", id);
        values.put("NUM_MINFLOAT", numberRange.getMinValue());
        values.put("NUM_MAXFLOAT", numberRange.getMaxValue());
        // A decimal count of 0 is saved as 2, so a range built without decimals set comes back
        // with 2. Other values, negative ones included, are saved as given.
        if(numberRange.getDecimals()==0) {
            values.put("NUM_DECIMAL", 2);
        }else{
            values.put("NUM_DECIMAL", numberRange.getDecimals());
        }
        //going to insert in table MST_NUMBER
        db.insert("MST_NUMBER", null, values);
        db.close();
    }
}
