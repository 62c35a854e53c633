/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. Start of a SELECT over a model's table. */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {

    public From from(Class<? extends Model> table) {
        return new From(table, false);
    }
}
