package com.melnovio.cherohealth.consumer.sharedprefer;

import android.content.Context;

/**
 * The calendar marks of the record screen, one list per user and month under
 * "schemes_<userInfoId>_<year>_<month>".
 */
public class SchemesListUtil extends ListDataSave {

    private static SchemesListUtil sInstance;

    /**
     * The store made last by the constructor, or null before the record screen made one.
     */
    public static SchemesListUtil getInstance() {
        return sInstance;
    }

    public SchemesListUtil(Context context, String preferenceName) {
        super(context, preferenceName);
        sInstance = this;
    }
}
