package com.ixderix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixderix.constants.AppConstants;
import com.ixderix.model.DateRange;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DateDatabase extends SQLiteAssetHelper {
    public DateDatabase(Context context) {
        super(context, AppConstants.databaseName, null, AppConstants.databaseVersion);
    }

    /**
     * Each row overwrites the previous one, so the last row the cursor returns wins. An empty
     * table gives both dates null.
     */
    public DateRange loadDateRange() {
        SQLiteDatabase db = getReadableDatabase();
        String query_select = "select * from MST_DATE";
        Cursor cursor = db.rawQuery(query_select, null);//send empty(null{0}) as parameters
        DateRange date = new DateRange();
        if (cursor.moveToFirst()) {
            do { //Loop till end of cursor
                date.setMinDate(cursor.getString(cursor.getColumnIndex("DATE_MIN")));
                date.setMaxDate(cursor.getString(cursor.getColumnIndex("DATE_MAX")));
            } while (cursor.moveToNext());
        }
        cursor.close();

        db.close();
        return date;
    }

    public void saveDateRange(DateRange range) {

        SQLiteDatabase db = getWritableDatabase();
        SQLiteDatabase db2 = getReadableDatabase();
        String query_select = "Select DATE_ID from MST_DATE order by DATE_ID desc";
        //sending query to database for execution
        Cursor cursor2 = db2.rawQuery(query_select, null);
        // The new id is the highest DATE_ID plus one, so an empty table starts at 1.
        int id = 0;
        if (cursor2.moveToFirst()) {
            id = cursor2.getInt(cursor2.getColumnIndex("DATE_ID"));
        }
        cursor2.close();
        ContentValues values = new ContentValues();
        values.put("DATE_ID", id + 1);
        // Missing values are taken over from the latest saved row
        if (range.getMinDate() == null) {
            // With highest id 5 and no min date, DATE_MIN is read from row 5. If that row is
            // missing, DATE_MIN is left out of the insert.
            Cursor c1=db2.rawQuery("SELECT DATE_MIN FROM MST_DATE WHERE DATE_ID = "+id,null);
            if (c1.moveToFirst()) {
                String minimum=c1.getString(c1.getColumnIndex("DATE_MIN"));
                values.put("DATE_MIN", minimum);
            }
            c1.close();
        } else {
            values.put("DATE_MIN", range.getMinDate());
        }
        if (range.getMaxDate() == null) {
            // DATE_MAX comes from the same latest row, whether a min was given or not.
            Cursor c2=db2.rawQuery("SELECT DATE_MAX FROM MST_DATE WHERE DATE_ID = "+id,null);
            if (c2.moveToFirst()) {
                String maximum=c2.getString(c2.getColumnIndex("DATE_MAX"));
                values.put("DATE_MAX", maximum);
            }
            c2.close();
        } else {
            values.put("DATE_MAX", range.getMaxDate());
        }
        //going to insert in table MST_DATE
        db.insert("MST_DATE", null, values);
        db.close();

    }
}
