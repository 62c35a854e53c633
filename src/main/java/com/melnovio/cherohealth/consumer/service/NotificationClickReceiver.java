/*
 * Handles a tap on the service's ongoing notification. It checks whether the app's package is on
 * top of any of the first 20 running tasks. If it is on none, it starts MainActivity; otherwise it
 * relaunches the class of BaseActivity.currentActivity(), or MainActivity when that is null. All
 * three launches add FLAG_ACTIVITY_NEW_TASK, which a receiver context needs to start an activity.
 */
package com.melnovio.cherohealth.consumer.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.base.BaseActivity;

import java.util.List;

public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int appSatus = getAppSatus(context, "com.melnovio.cherohealth.consumer");
        // Status 3 (not running) opens MainActivity; otherwise the current activity is reopened, or
        // MainActivity if there is none.
        if (appSatus == 3) {
            Intent openIntent = new Intent(context, MainActivity.class);
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(openIntent);
        } else {
            Activity mActivity = BaseActivity.currentActivity();
            if (mActivity != null) {
                // A new intent for the same class is used, so extras from the current instance are
                // not carried over.
                Intent openIntent = new Intent(context, mActivity.getClass());
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openIntent);
            } else {
                Intent openIntent = new Intent(context, MainActivity.class);
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(openIntent);
            }
        }

    }


    /**
     * 检测某包名应用是否在运行
     * return 1 前台，2 后台，3 未运行
     */
    public int getAppSatus(Context context, String pageName) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Index 0 is the most recent task, so a match there gives 1 and a match further down gives
        // 2. With an empty list both checks are skipped and the result is 3.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(20);
        if (list.size() > 0) {
            if (list.get(0).topActivity.getPackageName().equals(pageName)) {
                return 1;
            }
        }

        for (ActivityManager.RunningTaskInfo taskInfo : list) {
            if (taskInfo.topActivity.getPackageName().equals(pageName)) {
                return 2;
            }
        }

        return 3;
    }


}
