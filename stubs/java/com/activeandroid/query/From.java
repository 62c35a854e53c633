/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. The FROM part of a Select or Delete, with its WHERE clause and ORDER BY. */
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class From {

    private final Class<? extends Model> mType;
    private final boolean mDelete;
    private String mWhere;
    private final List<Object> mArgs = new ArrayList<>();
    private String mOrderBy;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    /** The clause is used as written; its '?' placeholders take the arguments, bound as parameters. */
    public From where(String clause, Object... args) {
        mWhere = clause;
        mArgs.clear();
        Collections.addAll(mArgs, args);
        return this;
    }

    public From orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    /** Rows of a Select as models; a Delete removes its rows and returns an empty list. */
    public <T extends Model> List<T> execute() {
        TableInfo info = TableInfo.get(mType);
        StringBuilder sql = new StringBuilder(mDelete ? "DELETE FROM " : "SELECT * FROM ")
                .append('"').append(info.getTableName()).append('"');
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
        }
        List<T> result = new ArrayList<>();
        if (mDelete) {
            ActiveAndroid.getDatabase().execSQL(sql.toString(), SqlArgs.toBindable(mArgs));
            return result;
        }
        if (mOrderBy != null) {
            sql.append(" ORDER BY ").append(mOrderBy);
        }
        Cursor cursor = SqlArgs.query(sql.toString(), mArgs);
        try {
            while (cursor.moveToNext()) {
                result.add(info.<T>load(cursor));
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
