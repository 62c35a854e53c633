/*
 * Gathers sleep state samples for one recording into a SleepStateData protobuf builder whose
 * header and start time are set in the constructor. Each sample moves the end time and is stored
 * as a state with a time offset from that start. saveData writes the file, saves the ProtoFile
 * record and clears the builder. saveDataCycle writes and records without clearing, so repeated
 * cycles write the growing set. The record step updates the first record ProtoFile.selectFile
 * returns, or creates one when none is returned.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.EcgSleepStateProto.SleepState;
import com.melnovio.cherohealth.proto.EcgSleepStateProto.SleepStateData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.util.List;

public class ECGSleepStateController extends BaseController {

    private SleepStateData.Builder sleepDataBuilder;

    private String userInfoId;

    public long getStartTime() {
        return sleepDataBuilder.getStartTime();
    }

    /**
     * The header does not wait for a first sample; the start time is fixed for the life of this
     * instance.
     */
    public ECGSleepStateController(String imei, int productID, long startTime, String userInfoId) {
        sleepDataBuilder = SleepStateData.newBuilder();
        sleepDataBuilder.setStartTime(startTime);
        sleepDataBuilder.setChecksum(1);
        sleepDataBuilder.setVendor("Altelio");
        sleepDataBuilder.setProduct(productID);
        sleepDataBuilder.setFid("SleepState" + startTime + imei);
        sleepDataBuilder.setEncrypt(0);
        this.userInfoId = userInfoId;
    }

    public void setSleepStateData(ChEcgSleepState org) {
        setTime(org.time);
        sleepDataBuilder.addStateSet(createSleepState(sleepDataBuilder.getStartTime(), org));
    }

    public static SleepState createSleepState(long nowTime, ChEcgSleepState org) {
        SleepState.Builder sleepStateBuilder = SleepState.newBuilder();
        // Offset from the fixed start; for example, start 20000 and state time 20300 give 300. The
        // int cast wraps for gaps beyond the int range.
        sleepStateBuilder.setTime((int) (org.time - nowTime));
        sleepStateBuilder.setState(org.state);
        return sleepStateBuilder.build();
    }

    private void setTime(long time) {
        sleepDataBuilder.setEndTime(time);
    }

    public void saveData(String uuid,String code) {
        saveDataToFile((sleepDataBuilder).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid, code);
        // clear() also resets the header fields set in the constructor, including the start time.
        sleepDataBuilder.clear();
    }

    public void saveDataCycle(String uuid,String code) {
        saveDataToFile((sleepDataBuilder).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        // Nothing is cleared here, so the next cycle's file repeats all earlier states along with
        // the new ones.
        saveFileToDb(uuid, code);
    }

    public void saveFileToDb(String uuid, String code) {
        List<ProtoFile> protoFiles = ProtoFile.selectFile(uuid, code);
        // When several records match, only the first one in the returned list is updated.
        if (null != protoFiles && protoFiles.size() > 0) {
            protoFiles.get(0).setReportCode(code);
            protoFiles.get(0).setRoleId(userInfoId);
            protoFiles.get(0).setStartTime(sleepDataBuilder.getStartTime());
            protoFiles.get(0).setEndTime(sleepDataBuilder.getEndTime());
            protoFiles.get(0).setReportFlag(0);
            File file = new File(Settings.DATA_FILE_PATH + "/" + uuid);
            if (file.exists()) {
                protoFiles.get(0).setSize(file.length());
            }
            protoFiles.get(0).setFileName(uuid);
            protoFiles.get(0).setFilePath(Settings.DATA_FILE_PATH + "/" + uuid);
            // Sleep state records are saved with upload state -1, where the other record types
            // shown here use 0.
            protoFiles.get(0).setUploadState(-1);
            protoFiles.get(0).setType(ProtoFile.TYPE_SLEEP_STATE);
            protoFiles.get(0).setData1(3);
            protoFiles.get(0).save();
        } else {
            ProtoFile protoFile = new ProtoFile();
            protoFile.setReportCode(code);
            protoFile.setRoleId(userInfoId);
            protoFile.setStartTime(sleepDataBuilder.getStartTime());
            protoFile.setEndTime(sleepDataBuilder.getEndTime());
            protoFile.setReportFlag(0);
            File file = new File(Settings.DATA_FILE_PATH + "/" + uuid);
            if (file.exists()) {
                protoFile.setSize(file.length());
            }
            protoFile.setFileName(uuid);
            protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + uuid);
            protoFile.setUploadState(-1);
            protoFile.setType(ProtoFile.TYPE_SLEEP_STATE);
            protoFile.setData1(3);
            protoFile.save();
        }

    }

}
