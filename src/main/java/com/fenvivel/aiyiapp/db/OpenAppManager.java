/*
 * Keeps records in one SQLite table, each with an autoincrement id, a required type, and optional
 * pid, url and integer isopen columns. Callers build it with a Context, call open() before any
 * other method and close() when done, since every query and write goes through the shared db
 * field. insert removes one existing record of the same type before adding the new row, so a type
 * normally maps to one record. The query methods pass their cursor through ConvertToPeople, which
 * closes it and returns null, not an empty list, when nothing matches.
 */
package com.fenvivel.aiyiapp.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class OpenAppManager {
    //自定义数据库字段
    public static final String KEY_ID = "_id";
    public static final String KEY_PID = "pid";
    public static final String KEY_TYPE = "type";
    public static final String KEY_URL = "url";
    public static final String KEY_OPEN = "isopen";
    //数据库的名字，表的名字和表的版本号
    private static final String DB_NAME = "aiyi_open_app.db";
    private static final String DB_TABLE = "OpenAppBean";
    private static final int DB_VERSION = 1;
    //本地Context对象
    private final Context context;
    //声明一个数据库帮助类
    private DBOpenHelper dbOpenHelper;
    //声明一个SqliteDatabase对象
    private SQLiteDatabase db;

    //构造函数
    public OpenAppManager(Context _context) {
        context = _context;
    }

    /**
     * 关闭数据库
     */
    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * 打开数据库，如果数据库不可写，则以只读方式打开
     */
    public void open() throws SQLiteException {
        // A new helper is built on every open(); its onCreate runs only when the database file
        // does not exist yet, and onUpgrade when the stored version is lower than DB_VERSION.
        dbOpenHelper = new DBOpenHelper(context, DB_NAME, null, DB_VERSION);
        try {
            db = dbOpenHelper.getWritableDatabase();
        } catch (SQLiteException ex) {
            // If no writable handle can be had, a read-only one is kept, so queries still work but
            // inserts, updates and deletes fail.
            db = dbOpenHelper.getReadableDatabase();
        }
    }

    /**
     * 在表里插入一条新纪录，同type的旧记录先删除
     */
    public long insert(OpenAppBean _student) {
        // queryData returns null when no row has this type, hence the null check before reading
        // the list.
        List<OpenAppBean> beanList = queryData(_student.type);
        if (beanList != null && beanList.size() > 0) {
            if (_student.type.equals(beanList.get(0).type)) {
                // Only the first returned row is removed: with two rows of type "a" stored,
                // inserting another "a" leaves two. queryData has no ORDER BY, so which row counts
                // as first is up to SQLite.
                deleteOneData(beanList.get(0).ID);
            }
        }
        //新建ContentValues对象
        ContentValues newValues = new ContentValues();
        //为ContentValues对象设置值
        newValues.put(KEY_TYPE, _student.type);
        newValues.put(KEY_PID, _student.pid);
        newValues.put(KEY_URL, _student.url);
        newValues.put(KEY_OPEN, _student.isopen);
        //插入新纪录并返回记录编号
        return db.insert(DB_TABLE, null, newValues);
    }

    //删除所有的记录
    public long deleteAllData() {
        // A null where clause deletes every row; the result is the number of rows removed.
        return db.delete(DB_TABLE, null, null);
    }

    /**
     * 查找所有信息
     */
    public List<OpenAppBean> queryAllData() {
        // Newest rows come first, because autoincrement ids grow with each insert.
        Cursor results = db.query(DB_TABLE, null, null, null, null,
                null, KEY_ID + " desc");
        return ConvertToPeople(results);
    }

    public List<OpenAppBean> queryData(String AppType) {
        Cursor results = db.query(DB_TABLE, null, KEY_TYPE + "=?",
                new String[]{AppType}, null, null, null);
        return ConvertToPeople(results);
    }

    /**
     * Same type filter as queryData, but sorted newest first.
     */
    public List<OpenAppBean> queryDataByType(String AppType) {
        Cursor results = db.query(DB_TABLE, null, KEY_TYPE + "=?",
                new String[]{AppType}, null, null, KEY_ID + " desc");
        return ConvertToPeople(results);
    }

    //查询后数据返回，没有数据时返回null
    private List<OpenAppBean> ConvertToPeople(Cursor cursor) {
        //返回数据
        List<OpenAppBean> beanList = new ArrayList<OpenAppBean>();
        //cursor数量
        int resultCounts = cursor.getCount();
        // An empty result yields null, so every caller must check for null; the cursor is closed
        // on both paths.
        if (resultCounts == 0 || !cursor.moveToFirst()) {
            cursor.close();
            return null;
        } else
            for (int i = 0; i < resultCounts; i++) {
                OpenAppBean beans = new OpenAppBean();
                // Column 0 is _id because the queries ask for all columns and DB_CREATE lists _id
                // first.
                beans.ID = cursor.getInt(0);
                beans.pid = cursor.getString(cursor.getColumnIndex(KEY_PID));
                beans.type = cursor.getString(cursor.getColumnIndex(KEY_TYPE));
                beans.url = cursor.getString(cursor.getColumnIndex(KEY_URL));
                beans.isopen = cursor.getInt(cursor.getColumnIndex(KEY_OPEN));
                beanList.add(beans);
                cursor.moveToNext();
            }
        cursor.close();
        return beanList;
    }

    //根据记录的id号来删除一条记录
    public long deleteOneData(long rowID) {
        // The id is joined into the where clause as a number; the result is the count of deleted
        // rows, 0 if the id is absent.
        return db.delete(DB_TABLE, KEY_ID + "=" + rowID, null);
    }

    //根据记录的type来删除记录
    public long deleteOne(String url) {
        // The argument is matched against the type column, not url; null returns 0 without
        // touching the database.
        if (url == null) {
            return 0;
        }
        return db.delete(DB_TABLE, KEY_TYPE + "=?", new String[]{url});
    }

    //根据记录id号来更新一条记录的数据
    public long updateOneData(long rowID, OpenAppBean _student) {
        //新建ContentValues对象
        ContentValues updateValues = new ContentValues();
        //为ContentValues对象设置值
        updateValues.put(KEY_TYPE, _student.type);
        // All four columns are overwritten from the bean; the result is the number of rows
        // changed, 0 if rowID is absent.
        updateValues.put(KEY_PID, _student.pid);
        updateValues.put(KEY_URL, _student.url);
        updateValues.put(KEY_OPEN, _student.isopen);
        //更新记录
        return db.update(DB_TABLE, updateValues, KEY_ID + "=" + rowID,
                null);
    }

    //声明一个DBOpenHelper帮助类的内部类，继承SQLiteOpenHelper并覆写onCreate和onUpgrade方法
    private static class DBOpenHelper extends SQLiteOpenHelper {
        public DBOpenHelper(Context context, String name,
                            SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        /**
         * type is NOT NULL, so a row cannot be stored without a type.
         */
        private static final String DB_CREATE =
                "create table "
                        + DB_TABLE
                        + " ("
                        + KEY_ID + " integer primary key autoincrement, "
                        + KEY_TYPE + " text not null,"
                        + KEY_PID + " text ,"
                        + KEY_URL + " text ,"
                        + KEY_OPEN + " integer "
                        + ");";

        //创建数据库参数里的SQLiteDatabase对象，_db表示这个对象
        @Override
        public void onCreate(SQLiteDatabase _db) {
            Log.d("ook","here_5");
            //用execSQL方法来创建数据表
            _db.execSQL(DB_CREATE);
            Log.d("ook","here_6");
        }

        //更新数据库的方法，把之前的表删除掉，再重新创建新的
        @Override
        public void onUpgrade(SQLiteDatabase _db, int _oldVersion,
                              int _newVersion) {
            // Upgrading drops the table with all its rows before recreating it empty.
            Log.d("ook","here_7");
            //删除之前老版本的同名数据表
            _db.execSQL("DROP TABLE IF EXISTS " + DB_TABLE);
            //重新创建新的数据库表
            onCreate(_db);
            Log.d("ook","here_8");
        }
    }

}
