/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. Start of an UPDATE of a model's table. */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Update {

    private final Class<? extends Model> mType;

    public Update(Class<? extends Model> table) {
        mType = table;
    }

    /** The SET assignments as written; their '?' placeholders take the arguments. */
    public Set set(String set, Object... args) {
        return new Set(mType, set, args);
    }
}
