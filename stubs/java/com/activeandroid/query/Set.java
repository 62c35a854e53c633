/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. The SET and WHERE parts of an Update. */
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.TableInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Set {

    private final Class<? extends Model> mType;
    private final String mSet;
    private final List<Object> mSetArgs = new ArrayList<>();
    private String mWhere;
    private final List<Object> mWhereArgs = new ArrayList<>();

    Set(Class<? extends Model> type, String set, Object[] args) {
        mType = type;
        mSet = set;
        Collections.addAll(mSetArgs, args);
    }

    public Set where(String where, Object... args) {
        mWhere = where;
        mWhereArgs.clear();
        Collections.addAll(mWhereArgs, args);
        return this;
    }

    /** Without a where clause every row of the table is updated. */
    public void execute() {
        TableInfo info = TableInfo.get(mType);
        StringBuilder sql = new StringBuilder("UPDATE \"").append(info.getTableName()).append("\" SET ").append(mSet);
        List<Object> args = new ArrayList<>(mSetArgs);
        if (mWhere != null) {
            sql.append(" WHERE ").append(mWhere);
            args.addAll(mWhereArgs);
        }
        ActiveAndroid.getDatabase().execSQL(sql.toString(), SqlArgs.toBindable(args));
    }
}
