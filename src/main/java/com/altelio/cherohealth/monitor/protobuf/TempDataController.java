/*
 * Collects temperature samples into a TempDataSet builder. On saveData it writes the built message
 * to a file and records it as a ProtoTempFile row, then resets the builder and the warning state.
 * The first setData after construction or after a save fills the header and start time. Every call
 * then moves the end time and appends a sample timed as an offset from that start.
 */
package com.altelio.cherohealth.monitor.protobuf;

import com.melnovio.cherohealth.proto.TempDataProto;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.valrovio.commonlib.commom.Constants;
import com.valrovio.commonlib.utils.Settings;

/**
 * Action:温度类
 */
public class TempDataController extends BaseController {
    private int productID;
    private int serialNumber;
    /**
     * Holds the time of the most recent sample reaching warningTemp. setData overwrites it on each
     * such sample, and saveData resets it to 0.
     */
    private long highTempTime;
    private boolean isWarning = false;//预警
    private float warningTemp;
    private TempDataProto.TempDataSet.Builder tempBuild;
    /**
     * Built once from the first sample's time and serial number and kept across saveData calls, so
     * every file from this controller carries the same cid and fid.
     */
    private String cid=null;
    private String mUserInfoid;

    public TempDataController(int serialnumber, int productId, String userInfoid) {
        this.serialNumber = serialnumber;
        this.productID = productId;
        this.mUserInfoid = userInfoid;
        tempBuild = TempDataProto.TempDataSet.newBuilder();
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

    public long getStartTime() {
        return tempBuild.getStartTime();
    }

    public void setData(ChTempData temperatureData) {
        // With warningTemp 38.0, a 38.0 sample sets the flag. The flag then stays true until
        // saveData, even if later samples are lower. A warningTemp of 0 disables the check.
        if(warningTemp!=0&&temperatureData.temp>=warningTemp){
            isWarning = true;
            highTempTime = temperatureData.time;
        }
        // A start time of 0 marks an empty builder, so the header is rewritten for each file. A
        // sample whose own time is 0 leaves it 0, and the next sample redoes the header.
        if (tempBuild.getStartTime() == 0) {
            tempBuild.setStartTime(temperatureData.time);
            tempBuild.setFlag(52942);
            tempBuild.setChecksum(2);
            tempBuild.setVendor("Altelio");
            tempBuild.setProduct(productID);
            tempBuild.setSn(serialNumber);
            tempBuild.setEncrypt(0);
            if(cid==null){
                // String concatenation, not a sum: time 1000 and serial number 7 give "10007".
                cid = ""+temperatureData.time + tempBuild.getSn();
            }
            tempBuild.setCid(cid);
            tempBuild.setFid("TempData" + tempBuild.getCid());
            tempBuild.setTempVersion(4);
        }
        tempBuild.setEndTime(temperatureData.time);
        tempBuild.addTempData(createTemperatureData(temperatureData));
    }

    public TempDataProto.TempDataSet createTempData() {
        return tempBuild.build();
    }

    private TempDataProto.ChTemperatureData createTemperatureData(ChTempData temperatureData) {
        TempDataProto.ChTemperatureData.Builder temperature = TempDataProto.ChTemperatureData.newBuilder();
        // Integer.parseInt throws NumberFormatException once the offset exceeds 2,147,483,647 ms,
        // about 24.8 days.
        temperature.setTime(Integer.parseInt(String.valueOf(temperatureData.time - tempBuild.getStartTime())));
        // Scaled by Constants.TEMP_ADJUST and rounded to an int; temps must hold at
        // least three values.
        temperature.setTemp1(Math.round(temperatureData.temp * Constants.TEMP_ADJUST));
        temperature.setTemp2(Math.round(temperatureData.temps[0] * Constants.TEMP_ADJUST));
        temperature.setTemp3(Math.round(temperatureData.temps[1] * Constants.TEMP_ADJUST));
        temperature.setTemp4(Math.round(temperatureData.temps[2] * Constants.TEMP_ADJUST));
        temperature.setIsCache(temperatureData.isCache ? 1 : 0);
        temperature.setIsInit(temperatureData.isResetTemp ? 1 : 0);
        // Any other status leaves the field unset, so it keeps the protobuf default.
        switch (temperatureData.status) {
            case OUT_BODY_STATUS:
                temperature.setStatus(0);
                break;
            case OXTER_CLOSE_STATUS:
                temperature.setStatus(1);
                break;
            case OXTER_OPEN_STATUS:
                temperature.setStatus(2);
                break;
            default:
                break;
        }
        return temperature.build();
    }

    public void saveData(String fileName) {
        // The report code, file bytes and row data all read the builder, so they must be taken
        // before clear() resets it.
        String reportCode = ReportController.getReportCode(true,tempBuild.getStartTime(),mUserInfoid);
        saveDataToFile(tempBuild.build().toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName,reportCode);
        highTempTime = 0;
        isWarning = false;
        tempBuild.clear();
    }

    private void saveFileToDb(String fileName,String reportCode) {
        ProtoTempFile file = new ProtoTempFile();
        file.setReportCode(reportCode);
        file.setRoleId(mUserInfoid);
        file.setStartTime(tempBuild.getStartTime());
        file.setEndTime(tempBuild.getEndTime());
        file.setFid(tempBuild.getFid());
        file.setFileName(fileName);
        file.setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
        file.setUploadState(0);
        file.setType(ProtoTempFile.TYPE_TEMP);
        file.setData1(2);
        file.save();
    }
}
