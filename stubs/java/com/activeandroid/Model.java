/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. Base of a class stored as one row of its @Table. */
package com.activeandroid;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public abstract class Model {

    private Long mId = null;

    public final Long getId() {
        return mId;
    }

    final void setId(Long id) {
        mId = id;
    }

    /**
     * Inserts the row when the model has no id yet (and sets the id), otherwise updates the row
     * with this id; a row deleted meanwhile is inserted again under the same id.
     */
    public final Long save() {
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        TableInfo info = TableInfo.get(getClass());
        ContentValues values = info.toContentValues(this);
        if (mId == null) {
            mId = db.insertOrThrow(info.getTableName(), null, values);
        } else if (db.update(info.getTableName(), values, info.getIdName() + "=?",
                new String[]{String.valueOf(mId)}) == 0) {
            values.put(info.getIdName(), mId);
            db.insertOrThrow(info.getTableName(), null, values);
        }
        return mId;
    }

    /** Deletes this model's row; a model never saved has none. */
    public final void delete() {
        if (mId == null) {
            return;
        }
        TableInfo info = TableInfo.get(getClass());
        ActiveAndroid.getDatabase().delete(info.getTableName(), info.getIdName() + "=?",
                new String[]{String.valueOf(mId)});
    }

    /** Two models are equal when they are rows of the same table with the same id. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (mId == null || obj == null || obj.getClass() != getClass()) {
            return false;
        }
        return mId.equals(((Model) obj).mId);
    }

    @Override
    public int hashCode() {
        return mId == null ? super.hashCode() : 31 * getClass().hashCode() + mId.hashCode();
    }
}
