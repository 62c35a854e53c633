/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. Opens the SQLite database that the models live in and runs transactions on it. */
package com.activeandroid;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class ActiveAndroid {

    private static final int DATABASE_VERSION = 1;

    private static Configuration sConfiguration;
    private static volatile SQLiteOpenHelper sHelper;

    private ActiveAndroid() {
    }

    public static synchronized void initialize(android.content.Context context) {
        initialize(new Configuration.Builder(context).create());
    }

    /**
     * Opens the configuration's database (once per database name) and creates the tables of its
     * model classes. A later call for the same database only adds its model classes' tables.
     */
    public static synchronized void initialize(Configuration configuration) {
        if (sHelper == null || !sConfiguration.getDatabaseName().equals(configuration.getDatabaseName())) {
            if (sHelper != null) {
                sHelper.close();
            }
            sHelper = new SQLiteOpenHelper(configuration.getContext(), configuration.getDatabaseName(), null,
                    DATABASE_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
            TableInfo.clearCreatedTables();
        }
        sConfiguration = configuration;
        for (Class<? extends Model> modelClass : configuration.getModelClasses()) {
            TableInfo.get(modelClass);
        }
    }

    public static SQLiteDatabase getDatabase() {
        SQLiteOpenHelper helper = sHelper;
        if (helper == null) {
            throw new IllegalStateException("ActiveAndroid.initialize has not been called");
        }
        return helper.getWritableDatabase();
    }

    public static void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public static void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public static void endTransaction() {
        getDatabase().endTransaction();
    }
}
