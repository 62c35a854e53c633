/* Stand-in for Baidu Mobile Statistics (com.baidu.mobstat, not served): collects and sends nothing. */
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    private StatService() {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
    }
}
