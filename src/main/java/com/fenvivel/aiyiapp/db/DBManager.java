package com.fenvivel.aiyiapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history in a local SQLite table, one row per search (Historys). Call open() before
 * any other call and close() when done.
 */
public class DBManager {
    public static final String KEY_ID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    private static final String DB_NAME = "aiyi_history.db";
    private static final String DB_TABLE = "Historys";
    private static final int DB_VERSION = 1;

    private final Context context;
    private SQLiteDatabase db;

    public DBManager(Context context) {
        this.context = context;
    }

    public void open() {
        db = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table " + DB_TABLE + " (" + KEY_ID + " integer primary key autoincrement, "
                        + KEY_NAME + " text not null, " + KEY_TYPE + " text not null)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                db.execSQL("drop table if exists " + DB_TABLE);
                onCreate(db);
            }
        }.getWritableDatabase();
    }

    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    public long insert(Historys history) {
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, history.name);
        values.put(KEY_TYPE, history.type);
        return db.insert(DB_TABLE, null, values);
    }

    /**
     * The rows of the type, newest first; null when there are none.
     */
    public List<Historys> queryDataByType(String type) {
        List<Historys> list = new ArrayList<>();
        try (Cursor cursor = db.query(DB_TABLE, null, KEY_TYPE + "=?", new String[]{type}, null, null, KEY_ID + " desc")) {
            while (cursor.moveToNext()) {
                Historys history = new Historys();
                history.ID = cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID));
                history.name = cursor.getString(cursor.getColumnIndexOrThrow(KEY_NAME));
                history.type = cursor.getString(cursor.getColumnIndexOrThrow(KEY_TYPE));
                list.add(history);
            }
        }
        return list.isEmpty() ? null : list;
    }

    public long deleteOneData(int id) {
        return db.delete(DB_TABLE, KEY_ID + "=?", new String[]{String.valueOf(id)});
    }

    public long deleteAllData() {
        return db.delete(DB_TABLE, null, null);
    }
}
