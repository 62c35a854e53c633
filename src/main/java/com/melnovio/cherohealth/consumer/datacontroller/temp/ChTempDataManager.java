/*
 * Temperature-device manager that adds handling of temperature data messages to the base status
 * dispatch. Each reading goes first to a ChTempStatusModel and then to an ITempDataListener. The
 * model is built in the constructor, before any listener exists, so setTempDataListener pushes the
 * listener into both places.
 */
package com.melnovio.cherohealth.consumer.datacontroller.temp;

import android.content.Context;
import android.os.Message;

import com.melnovio.cherohealth.consumer.datacontroller.ChBasicDataManager;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.temp.model.ChTempData;

/**
 * 测温数据管理类
 */
public class ChTempDataManager extends ChBasicDataManager{

    //开始停止测温使能状态
    public boolean isMonitoring;
    private ITempDataListener tempDataListener;
    private ChTempStatusModel statusModel;

    public ChTempDataManager(ChScanResult result, Context context) {
        super(result,context);
        initModel();
    }

    private void initModel() {
        statusModel = new ChTempStatusModel();
        statusModel.init(mContext,mResult);
        // tempDataListener is still null at this point in construction; setTempDataListener
        // supplies the real one later.
        statusModel.setListener(tempDataListener);
    }

    public void setTempDataListener(ITempDataListener listener){
        tempDataListener = listener;
        if(null != statusModel){
            statusModel.setListener(listener);
        }
    }

    public ChTempStatusModel getStatusModel() {
        return statusModel;
    }

    /**
     * 处理所有从SDK中传出来的数据
     */
    @Override
    protected void checkDataMessage(Message msg) {
        //温度数据
        if (msg.what == ChMsg.MSG_TEMP_DATA) {
            onTempData(msg);
        }

    }

    private void onTempData(Message msg) {
        // With no listener set, the reading is dropped entirely, so the status model is not
        // updated either.
        if(null != tempDataListener){
            ChTempData temp = (ChTempData) msg.obj;
            if(null != statusModel){
                // The model is updated before the listener runs, so a listener that reads
                // getStatusModel sees the values from this same reading.
                statusModel.onTempDataCome(temp);
            }
            tempDataListener.onTempData(temp);
        }
    }

    /**
     * 连接成功时通知状态模型
     */
    @Override
    protected void onConnected() {
        // The base notification to the status listener comes before the model's connect handling.
        super.onConnected();
        if(null != statusModel){
            statusModel.onConnectInit();
        }
    }


    /**
     * 初始化
     */
    public void init(){

    }

    /**
     * 开始测温
     */
    public void start(Context context){

    }

    /***
     * 停止测温
     */
    public void stop(){

    }
}
