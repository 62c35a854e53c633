/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. Binds query arguments as typed SQL parameters. */
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import com.activeandroid.ActiveAndroid;

import java.util.Date;
import java.util.List;

final class SqlArgs {

    private SqlArgs() {
    }

    /** Values as SQLite stores them: booleans as 1/0, dates as epoch milliseconds. */
    static Object[] toBindable(List<Object> args) {
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            Object arg = args.get(i);
            if (arg instanceof Boolean) {
                arg = (Boolean) arg ? 1L : 0L;
            } else if (arg instanceof Date) {
                arg = ((Date) arg).getTime();
            }
            values[i] = arg;
        }
        return values;
    }

    static Cursor query(String sql, List<Object> args) {
        final Object[] values = toBindable(args);
        SQLiteDatabase.CursorFactory factory = new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver driver, String editTable,
                                    SQLiteQuery query) {
                for (int i = 0; i < values.length; i++) {
                    Object value = values[i];
                    int index = i + 1;
                    if (value == null) {
                        query.bindNull(index);
                    } else if (value instanceof Long || value instanceof Integer
                            || value instanceof Short || value instanceof Byte) {
                        query.bindLong(index, ((Number) value).longValue());
                    } else if (value instanceof Float || value instanceof Double) {
                        query.bindDouble(index, ((Number) value).doubleValue());
                    } else if (value instanceof byte[]) {
                        query.bindBlob(index, (byte[]) value);
                    } else {
                        query.bindString(index, value.toString());
                    }
                }
                return new SQLiteCursor(driver, editTable, query);
            }
        };
        return ActiveAndroid.getDatabase().rawQueryWithFactory(factory, sql, null, null);
    }
}
