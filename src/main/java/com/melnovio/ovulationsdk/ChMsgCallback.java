/*
 * Turns result callbacks into Android Handler messages. Each method wraps its single payload as
 * msg.obj with a message id from ChOvulationMsg and sends it to the handler supplied at
 * construction. A receiver switches on msg.what and casts msg.obj to the matching type: one day
 * info, an array of day infos, a body temperature, a menses switch or a tab model. If the handler
 * is null, every call is dropped silently.
 */
package com.melnovio.ovulationsdk;

import android.os.Handler;
import android.os.Message;

import com.melnovio.ovulationsdk.ovulation.model.MenstruationTabModel;
import com.example.libbbtalg.libOvulationDefine;

public class ChMsgCallback {

    private Handler mHandler;

    /**
     * OvSdkManager.init creates this with the same handler it gives the processor, so both send to
     * one queue.
     */
    public ChMsgCallback(Handler handler){
        mHandler = handler;
    }

    /**排卵日的判定**/
    public void onOvulationDayStatus(libOvulationDefine.OVULATION_DAY_INFO dayInfo){
        if(mHandler != null){
            // Message.obtain reuses a pooled Message instead of allocating a new one per callback.
            Message msg = Message.obtain();
            msg.what = ChOvulationMsg.MSG_OVULATIONDAY_STATUS;
            msg.obj = dayInfo;
            mHandler.sendMessage(msg);
        }
    }

    /**排卵数据的判定**/
    public void onOvulationStatus(libOvulationDefine.OVULATION_DAY_INFO[] dayInfos){
        // This method and the next two carry the same array type, so only msg.what tells a
        // receiver which result arrived.
        if(mHandler != null){
            Message msg = Message.obtain();
            msg.what = ChOvulationMsg.MSG_OVULATION_STATUS;
            msg.obj = dayInfos;
            mHandler.sendMessage(msg);
        }
    }

    /**排卵判定--温度数据统一判定**/
    public void onMeasureOvulationStatus(libOvulationDefine.OVULATION_DAY_INFO[] dayInfos){
        if(mHandler != null){
            Message msg = Message.obtain();
            msg.what = ChOvulationMsg.MSG_MEASURE_OVULATION_STATUS;
            msg.obj = dayInfos;
            mHandler.sendMessage(msg);
        }
    }

    /**排卵期的判定**/
    public void onOvulationPeroidStatus(libOvulationDefine.OVULATION_DAY_INFO[] dayInfos){
        if(mHandler != null){
            Message msg = Message.obtain();
            msg.what = ChOvulationMsg.MSG_OVULATION_PEROID_STATUS;
            msg.obj = dayInfos;
            mHandler.sendMessage(msg);
        }
    }

    /**温度分析结果**/
    public void onAnalysisNightTemp(libOvulationDefine.BODY_TEMP bodyTemp){
        if(mHandler != null){
            Message msg = Message.obtain();
            msg.what = ChOvulationMsg.MSG_ANALYSIS_TEMP;
            msg.obj = bodyTemp;
            mHandler.sendMessage(msg);
        }
    }

    /**生理期提示开关**/
    public void oninquiryMensesSwitch(libOvulationDefine.MENSES_SHOW_SWITCH mensesSwitch){
        if(mHandler != null){
            Message msg = Message.obtain();
            msg.what = ChOvulationMsg.MSG_MENSES_SHOW_SWITCH;
            msg.obj = mensesSwitch;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 生理期统计
     */
    public void onMenstruationTab(MenstruationTabModel tabModel){
        if(mHandler != null){
            Message msg = Message.obtain();
            msg.what = ChOvulationMsg.MSG_MENSES_TAB;
            msg.obj = tabModel;
            mHandler.sendMessage(msg);
        }
    }
}
