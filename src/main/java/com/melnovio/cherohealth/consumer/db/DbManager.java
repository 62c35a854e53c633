/*
 * newInstances() builds the single instance lazily on the application context. SQLiteOpenHelper
 * opens or creates the file on the first getDataBase() call, and onCreate runs only for a new
 * file, where it makes the report and nickname tables.
 */
package com.melnovio.cherohealth.consumer.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melnovio.cherohealth.consumer.application.MyApplication;

/**
 * Opens the local database of the tables in DBConfig (shared reports and nicknames). The reports
 * and files of the app live in ActiveAndroid's own database, not here.
 */
public class DbManager {

    private static final String DB_NAME = "chero_local.db";
    /**
     * onUpgrade does nothing, so if this is raised, existing files keep their tables exactly as
     * they were.
     */
    private static final int DB_VERSION = 1;

    private static DbManager sInstance;

    private final SQLiteOpenHelper mHelper;

    /**
     * Synchronized so two threads cannot each build a helper on the same file.
     */
    public static synchronized DbManager newInstances() {
        if (sInstance == null) {
            sInstance = new DbManager(MyApplication.getInstance());
        }
        return sInstance;
    }

    private DbManager(Context context) {
        // The application context is used, so the long-lived helper does not hold an Activity.
        mHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Column names come from DBConfig; ReportTable's fields are named like these
                // columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS " + DBConfig.TABLE_REPORT + " ("
                        + DBConfig.Report.REPORT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + DBConfig.Report.REPORT_CURRENT_ID + " TEXT, "
                        + DBConfig.Report.REPORT_OTHER_ID + " TEXT, "
                        + DBConfig.Report.REPORT_FILE_ID + " TEXT, "
                        + DBConfig.Report.REPORT_FILE_NAME + " TEXT, "
                        + DBConfig.Report.REPORT_FIEL_TYPE + " TEXT, "
                        + DBConfig.Report.REPROT_FILE_TIME + " TEXT, "
                        + DBConfig.Report.REPORT_CREATE_TIEM + " TEXT, "
                        + DBConfig.Report.REPORT_REPOET_TYPE + " TEXT, "
                        + DBConfig.Report.REPORT_RANGE_TYPE + " TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS " + DBConfig.TABLE_NICKNAME + " ("
                        + DBConfig.NickName.NICKNAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + DBConfig.NickName.NICKNAME_CREATE_TIEM + " TEXT, "
                        + DBConfig.NickName.NICKNAME_NAME + " TEXT, "
                        + DBConfig.NickName.NICKNAME_SELECT_ID + " TEXT, "
                        + DBConfig.NickName.NICKNAME_OTHER_ID + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The writable database; the same handle is shared by all DBOperate objects.
     */
    public SQLiteDatabase getDataBase() {
        // The first call may create or open the file on disk; later calls return the same open
        // database.
        return mHelper.getWritableDatabase();
    }
}
