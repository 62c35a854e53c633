/*
 * Collects temperature samples into one TempDataSet builder, tracks whether any sample reached a
 * warning threshold, and writes the finished set to a file and a ProtoFile database record.
 * setData must come first. The first sample after construction or after a save fills the header
 * fields and start time, and every sample moves the end time forward and appends a scaled reading.
 * saveData serializes the builder, records it, and then clears the builder and the warning state
 * so the next sample starts a new set.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.proto.TempDataProto;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.valrovio.commonlib.utils.Settings;
import com.orhanobut.logger.Logger;

/**
 * 体温数据控制类
 *
 */
public class TempDataController extends BaseController{

    private TempDataProto.TempDataSet.Builder tempBuild;
    /**
     * Set once from the first sample and never reset, so every set this instance saves reuses the
     * same cid and fid.
     */
    private String cid=null;
    //是否以高温
    private boolean isWarning = false;
    private int idKey;
    //产品ID
    private int productID;
    private String mUserInfoid;
    /**
     * A value of 0 turns off the threshold check in setData.
     */
    private float warningTemp;
    /**
     * Holds the time of the most recent sample at or above warningTemp, and saveData resets it to
     * 0.
     */
    private long highTempTime;

    public TempDataController(int idKey, int productID, String mUserInfoid){
        this.idKey = idKey;
        this.productID = productID;
        this.mUserInfoid=mUserInfoid;
        tempBuild=TempDataProto.TempDataSet.newBuilder();
    }

    public boolean isWarning() {
        return isWarning;
    }

    public void setWarningTemp(float warningTemp) {
        this.warningTemp = warningTemp;
    }

    public long getHighTempTime() {
        return highTempTime;
    }

    public void setHighTempTime(long highTempTime) {
        this.highTempTime = highTempTime;
    }

    /**
     * Returns 0 before the first sample and after saveData clears the builder.
     */
    public long getStartTime(){
        return tempBuild.getStartTime();
    }


    public void setData(ChTempData tempData){
        //温度阈值处理
        if (warningTemp != 0){
            // isWarning stays true once set, even if later samples fall below the threshold, until
            // saveData resets it.
            if (tempData.temp >= warningTemp) {
                isWarning = true;
                highTempTime = tempData.time;
            }
        }
        //初始化
        if(tempBuild.getStartTime()==0){
            // A start time of 0 marks an empty builder, so these header fields are written only
            // for the first sample of each set.
            tempBuild.setStartTime(tempData.time);
            tempBuild.setFlag(52942);
            tempBuild.setChecksum(2);
            tempBuild.setVendor("ExampleVendor");
            tempBuild.setProduct(productID);
            tempBuild.setSn(idKey);
            tempBuild.setEncrypt(0);
            if(cid==null){
                // The cid joins the first sample's time and sn as text, so time 5000 and idKey 12
                // give "500012" and a fid of "TempData500012".
                cid=tempData.time+""+tempBuild.getSn();
            }
            tempBuild.setCid(cid);
            tempBuild.setFid("TempData"+tempBuild.getCid());
            tempBuild.setTempVersion(4);

        }
        tempBuild.setEndTime(tempData.time);
        //添加体温数据
        tempBuild.addTempData(createTemperatureData(tempData));
    }

    public TempDataProto.TempDataSet createTempData(){
       return tempBuild.build();
    }

    public TempDataProto.ChTemperatureData createTemperatureData(ChTempData tempData){
        TempDataProto.ChTemperatureData.Builder temperatureData = TempDataProto.ChTemperatureData.newBuilder();
        // Sample time is stored as an offset from the set's start, and the offset must fit in an
        // int or parseInt throws NumberFormatException.
        temperatureData.setTime(Integer.parseInt(String.valueOf(tempData.time - tempBuild.getStartTime())));
        // Temperatures are scaled by TEMP_ADJUST and rounded to int; with TEMP_ADJUST 100,
        // 36.57 becomes 3657. temps must hold at least three values.
        temperatureData.setTemp1(Math.round(tempData.temp * Constants.TEMP_ADJUST));
        temperatureData.setTemp2(Math.round(tempData.temps[0] * Constants.TEMP_ADJUST));
        temperatureData.setTemp3(Math.round(tempData.temps[1] * Constants.TEMP_ADJUST));
        temperatureData.setTemp4(Math.round(tempData.temps[2] * Constants.TEMP_ADJUST));
        temperatureData.setIsCache(tempData.isCache ? 1 : 0);
        temperatureData.setIsInit(tempData.isResetTemp ? 1 : 0);
        // Any status other than the three listed leaves the status field unset.
        switch (tempData.status) {
            case OXTER_OPEN_STATUS:
                temperatureData.setStatus(2);
                break;
            case OXTER_CLOSE_STATUS:
                temperatureData.setStatus(1);
                break;
            case OUT_BODY_STATUS:
                temperatureData.setStatus(0);
                break;
        }
        return temperatureData.build();
    }

    public void saveData(String fileName){
        // The report code and bytes are taken before clear(). saveFileToDb reads the start, end
        // and fid from the builder, so it must run before the reset below.
        String reportCode = ReportController.getReportCode(true, tempBuild.getStartTime());
        TempDataProto.TempDataSet tempData = tempBuild.build();
        saveDataToFile(tempData.toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName,reportCode);
        //重置
        highTempTime=0;
        isWarning = false;
        tempBuild.clear();
    }

    /**
     * 保存相关记录到数据库
     */
    public void saveFileToDb(String fileName,String reportCode) {
        // Takes the start time, end time and fid from the builder at call time, starts uploadState
        // at 0, and builds the path by joining DATA_FILE_PATH and fileName.
        ProtoFile file = new ProtoFile();
        file.setReportCode(reportCode);
        file.setRoleId(mUserInfoid);
        file.setStartTime(tempBuild.getStartTime());
        file.setEndTime(tempBuild.getEndTime());
        Logger.d("fileName=" + fileName);
        file.setFid(tempBuild.getFid());
        file.setFileName(fileName);
        file.setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
        file.setUploadState(0);
        file.setType(ProtoFile.TYPE_TEMP);
        file.setData1(2);
        file.save();
    }
}
