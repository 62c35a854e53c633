/*
 * A process-wide facade over the ovulation processor. init stores the handler and context and
 * creates a ChMsgCallback and a ChOvulationProcessor that share that handler, so results come back
 * as messages on its queue. Every query and record method only forwards to the processor and does
 * nothing until init has succeeded. release drops the context and pending messages but keeps the
 * processor and the handler.
 */
package com.melnovio.ovulationsdk;

import android.content.Context;
import android.os.Handler;

import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.ovulationsdk.ovulation.model.OvulationModel;
import com.melnovio.ovulationsdk.ovulation.processor.ChOvulationProcessor;
import com.example.libbbtalg.libOvulationDefine;
import com.example.libbbtalg.libOvulationPredictWrapper;

public class OvSdkManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final OvSdkManager sInstance = new OvSdkManager();

    public final static String VERSION = "V0.0.20";

    private ChOvulationProcessor mOvulationProcessor;

    private Handler mHandler;
    private Context mContext;
    private ChMsgCallback mCallBack;

    public static OvSdkManager getInstance() {
        return sInstance;
    }

    private OvSdkManager(){

    }

    /**
     * Returns false and leaves any earlier state unchanged when either argument is null. Calling
     * it again replaces the callback and processor with new ones.
     */
    public boolean init(Handler handler, Context context){
        if(handler == null || context == null){
            return false;
        }
        mHandler = handler;
        mContext = context;
        mCallBack = new ChMsgCallback(handler);
        mOvulationProcessor = new ChOvulationProcessor(handler);
        return true;
    }

    /**
     * The processor and callback survive release, so later calls still forward and may post to the
     * same handler.
     */
    public void release(){
        mContext = null;
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns null until init has succeeded.
     */
    public ChMsgCallback getCallback(){
        return mCallBack;
    }

    public void initOvulationAlg(OvulationModel ovulationModel){
        if(mOvulationProcessor != null){
            mOvulationProcessor.initOvulationAlg(ovulationModel);
        }
    }

    /**排卵日的判定**/
    public void inquiryOvulationDayStatus(String userID, long timestamp){
        if(mOvulationProcessor != null) {
            mOvulationProcessor.inquiryOvulationDayStatus(userID, timestamp);
        }
    }

    /**获取连续排卵X天**/
    public void inquiryOvulationTimesStatus(String userID, long timestamp,int erroFilter){
        if(mOvulationProcessor != null) {
            mOvulationProcessor.inquiryOvulationTimesStatus(userID, timestamp,erroFilter);
        }
    }

    /**获取排卵期*/
    public void inquiryOvulationPeroidStatus(String userID, long timestamp,int OvulationNum){
        if(mOvulationProcessor != null) {
            mOvulationProcessor.inquiryOvulationPeroidStatus(userID, timestamp,OvulationNum);
        }
    }

    /**分析并记录每日夜间数据**/
    public void analysisNightTemp(String userID, ChTempData data){
        if(mOvulationProcessor != null) {
            // Converts the reading to the library's integer form. Time goes from milliseconds to
            // seconds, with 1000123 becoming 1000, and each temperature is multiplied by 100 and
            // truncated, with 36.5 becoming 3650. temps must hold at least three values.
            libOvulationDefine.BODY_TEMP tempData = libOvulationPredictWrapper.glibOvulationDefine.new BODY_TEMP();
            tempData.setVaule(data.time / 1000,
                    (int)(data.temps[0] * 100), (int)(data.temps[1] * 100),
                    (int)(data.temps[2] * 100), (int)(data.temp * 100));
            mOvulationProcessor.analysisNightTemp(userID,tempData);
        }
    }

    /**记录体温之外的相关信息**/
    public void recordRelatedInfo(String userID,libOvulationDefine.RELATED_INFO recordData){
        if(mOvulationProcessor != null){
            mOvulationProcessor.recordRelatedInfo(userID,recordData);
        }
    }

    /**历史体温信息recovery**/
    public void recoveryHistoryData(String userID,libOvulationDefine.RELATED_INFO[] relatedInfos){
        if(mOvulationProcessor != null){
            mOvulationProcessor.recoveryHistoryData(userID,relatedInfos);
        }
    }

    /**最近同期期间体温信息recovery**/
    public void recoverTodayTempData(String userID,libOvulationDefine.BODY_TEMP[] bodyTemps){
        if(mOvulationProcessor != null){
            mOvulationProcessor.recoverTodayTempData(userID,bodyTemps);
        }
    }

    /**生理期提示信息查询**/
    public void inquiryMensesSwitch(String userID,long timestamp){
        if(mOvulationProcessor != null){
            mOvulationProcessor.inquiryMensesSwitch(userID,timestamp);
        }
    }

    public String getVersion(){
        return VERSION;
    }

}
