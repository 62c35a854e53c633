/*
 * An eagerly created singleton that wipes one private preference file; apply writes in the
 * background, so the file may briefly hold data after clear returns.
 */
package com.melnovio.cherohealth.consumer.sharedprefer;

import android.content.Context;

/**
 * The app's own preference file; cleared at logout.
 */
public class CrSpHelp {

    private static final String SP_NAME = "cr_sp_help";

    private static final CrSpHelp sInstance = new CrSpHelp();

    public static CrSpHelp getInstance() {
        return sInstance;
    }

    private CrSpHelp() {
    }

    public void clear(Context context) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
