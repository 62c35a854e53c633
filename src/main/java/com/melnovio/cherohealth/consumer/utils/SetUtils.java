/*
 * Gives alert feedback based on saved settings. playWarnHint skips alarms other than level 1 while
 * the monitor controller is in mode 1. Otherwise it vibrates if vibration is on, and plays a sound
 * picked by the saved voice type if warning voice is on. playDeviceDisconnectHint plays the prompt
 * sound only when warning voice and disconnect voice are both on.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.content.Context;
import android.os.Vibrator;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.valrovio.commonlib.utils.SPUtils;

/**
 * 设置的工具类
 */

public class SetUtils {

    private static final String TAG = SetUtils.class.getSimpleName() + "---";

    /**
     * Example: in monitor mode 1 a level 2 alarm returns at once, with no vibration or sound,
     * while in any other mode every level goes on.
     */
    public static void playWarnHint(Context context, int warnLevel){
        //监测模式为1时只提示等级为1的报警
        if(ChMeasureController.getInstance().getMonitorViewController().getmonitorMode() == 1
                && warnLevel != 1){
            return;
        }
        boolean warningVoiceOpen = SPUtils.isWarningVoiceOpen(context);
        boolean vibrateOpen = SPUtils.isVibrateOpen(context);

        if(vibrateOpen){
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates once for 1000 milliseconds.
            vibrator.vibrate(1000);
        }

        // The saved type is compared with the app's own string resources for each setting name,
        // and any value matching none of them plays the cough sound.
        String warningVoiceType = SPUtils.getWarningVoiceType(context);
        if(warningVoiceOpen){
            if (MyApplication.getInstance().getString(R.string.mine_setting_alarm).equals(warningVoiceType)) {
                //闹铃声
                SoundPoolHelper.getInstance().playSound(R.raw.spring);
            }else if(MyApplication.getInstance().getString(R.string.mine_setting_clock).equals(warningVoiceType)){
                //钟声
                SoundPoolHelper.getInstance().playSound(R.raw.melodious);
            }else if(MyApplication.getInstance().getString(R.string.mine_setting_doctor_voice).equals(warningVoiceType)){
                //医生声音
                SoundPoolHelper.getInstance().playSound(R.raw.cough);
            }else if(MyApplication.getInstance().getString(R.string.mine_setting_default).equals(warningVoiceType)){
                //默认声音
                SoundPoolHelper.getInstance().playSound(R.raw.prompt);
            }else{
                //其他情况用医生声音
                SoundPoolHelper.getInstance().playSound(R.raw.cough);
            }
        }
    }

    public static void playDeviceDisconnectHint(Context context){
        boolean warningVoiceOpen = SPUtils.isWarningVoiceOpen(context);
        boolean deviceDisconnectVoiceOpen = SPUtils.isDeviceDisconnectVoiceOpen(context);
        // Both flags are needed, so switching off warning voice also silences disconnect alerts.
        if(warningVoiceOpen && deviceDisconnectVoiceOpen){
            SoundPoolHelper.getInstance().playSound(R.raw.prompt);
        }
    }

}
