/*
 * Holds app-wide static state: the current Activity, which switchContext also stores as the
 * Context, and a watch flag; sContext and sActivity stay null until switchContext is called.
 */
package com.melnovio.cherohealth.consumer.cheroutils;

import android.app.Activity;
import android.content.Context;

/** 全局基础信息，包括 Context 等。 **/
public class CrBasicContext {

    public static Context sContext = null;
    public static Activity sActivity = null;

    public static boolean sIsWatch = false;

    public static void switchContext(Activity activity) {
        sContext = activity;
        sActivity = activity;
    }

    public static boolean isWatch() { return sIsWatch;}
}
