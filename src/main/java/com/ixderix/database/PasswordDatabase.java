/*
 * Stores password length limits in table MST_PASSWORD. Each save appends a row whose id is one
 * above the highest. A load reads every row into one PasswordRange, so the last row read is kept.
 */
package com.ixderix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixderix.constants.AppConstants;
import com.ixderix.model.PasswordRange;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class PasswordDatabase extends SQLiteAssetHelper {
    public PasswordDatabase(Context context) {
        super(context, AppConstants.databaseName, null, AppConstants.databaseVersion);
    }

    public PasswordRange loadPasswordRange() {
        SQLiteDatabase db = getReadableDatabase();
        String query_select = "select * from MST_PASSWORD";
        Cursor cursor = db.rawQuery(query_select, null);//send empty(null{0}) as parameters
        // With no rows, both lengths stay 0.
        PasswordRange password = new PasswordRange();


        if (cursor.moveToFirst()) {
            do { //Loop till end of cursor
                password.setMinLength(cursor.getInt(cursor.getColumnIndex("PASS_MIN")));
                password.setMaxLength(cursor.getInt(cursor.getColumnIndex("PASS_MAX")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return password;
    }

    public void savePasswordRange(PasswordRange range) {

        SQLiteDatabase db = getWritableDatabase();
        SQLiteDatabase db2 = getReadableDatabase();
        String query_select = "Select PASS_ID from MST_PASSWORD order by PASS_ID desc";
        //sending query to database for execution
        Cursor cursor2 = db2.rawQuery(query_select, null);
        // An empty table leaves the id at 0, so the first row gets id 1.
        int id = 0;
        if (cursor2.moveToFirst()) {
            id = cursor2.getInt(cursor2.getColumnIndex("PASS_ID"));
        }
        cursor2.close();
        ContentValues values = new ContentValues();
        id++;
        values.put("PASS_ID", id);
        // Lengths are stored as given, with no check that min is at most max.
        values.put("PASS_MIN", range.getMinLength());
        values.put("PASS_MAX", range.getMaxLength());
        //going to insert in table MST_PASSWORD
        db.insert("MST_PASSWORD", null, values);
        db.close();
    }
}
