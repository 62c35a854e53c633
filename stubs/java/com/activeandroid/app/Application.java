/* Stand-in for ActiveAndroid 3.1 (not served): only what this app calls. An Application that opens ActiveAndroid's database when created. */
package com.activeandroid.app;

import com.activeandroid.ActiveAndroid;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
