package com.melnovio.cherohealth.consumer.sharedprefer;

import android.content.Context;

/**
 * The per-day temperature flags of the record screen, one list per user and month under
 * "temp_list_<userInfoId>_<year>_<month>".
 */
public class TempListUtil extends ListDataSave {

    private static TempListUtil sInstance;

    /**
     * The store made last by the constructor, or null before the record screen made one.
     */
    public static TempListUtil getInstance() {
        return sInstance;
    }

    public TempListUtil(Context context, String preferenceName) {
        super(context, preferenceName);
        sInstance = this;
    }
}
