/*
 * Collects temperature, acceleration and ECG samples for one device into an OriginData protobuf
 * builder, then writes it as a file with a matching ProtoFile database record. Each set method
 * first passes the sample time to setTime, which fills the header on the first sample after
 * construction or a save and then moves the end time forward. Every sample is stored with its time
 * as an offset from the start time. ECG samples go through a second builder, and its built set is
 * copied into OriginData after every add. A save serialises the data, records it and clears both
 * builders, so the next sample starts a new file.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.ECGOriginDataProto.AccDataSet;
import com.melnovio.cherohealth.proto.ECGOriginDataProto.EcgData;
import com.melnovio.cherohealth.proto.ECGOriginDataProto.EcgOriginDataSet;
import com.melnovio.cherohealth.proto.ECGOriginDataProto.EcgTemperatureData;
import com.melnovio.cherohealth.proto.ECGOriginDataProto.OriginData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccData;
import com.melnovio.cherosdk.ecg.model.ChEcgOriginData;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;

public class ECGOriginDataController extends BaseController{

    /**
     * Built once from the first sample time and the serial number. The saves never reset it, so
     * files written later by the same instance keep the same cid and fid.
     */
    private String cid = null;
    private int productID;
    private String idKey;
    private String UserInfoId;

    private OriginData.Builder originBuild;
    private EcgOriginDataSet.Builder ecgOriginDataSetBuild;

    public ECGOriginDataController(String sn, int proId,String uid) {
        originBuild = OriginData.newBuilder();
        ecgOriginDataSetBuild = EcgOriginDataSet.newBuilder();
        idKey = sn;
        productID = proId;
        UserInfoId= uid;
    }

    public long getStartTime(){
        return originBuild.getStartTime();
    }

    /**
     * Each temperature entry carries three readings: the main temp and the first two entries of
     * temps.
     */
    public void setTempData(ChTempData org) {
        setTime(org.time);
        originBuild.addTemperatureSet(createEcgTemperatureData(originBuild.getStartTime(), org));
    }

    public void setAccDatas(ChEcgAccData org) {
        setTime(org.time);
        originBuild.addAccSet(createAccDataSet(originBuild.getStartTime(), org));
    }

    /**
     * The whole ECG set gathered so far is rebuilt and copied into OriginData on every call.
     * OriginData therefore already holds every ECG sample added since the last save, and the saves
     * need no extra step to attach it.
     */
    public void setV2OriginData(ChEcgOriginData data) {
        setTime(data.time);
        ecgOriginDataSetBuild.addV2Data(createEcgData(originBuild.getStartTime(), data));
        originBuild.setEcgdataSet(ecgOriginDataSetBuild.build());
    }

    private void setTime(long time) {
        // A start time of 0 marks an empty builder, both after construction and after the clear()
        // in the saves, so the header is written once per file. A sample whose time is 0 would
        // fill the header again.
        if(originBuild.getStartTime() == 0){
            originBuild.setStartTime(time);
            originBuild.setFlag(60652);
            originBuild.setChecksum(2);
            originBuild.setVendor("Altelio");
            originBuild.setProduct(productID);
            originBuild.setSn(idKey);
            if(cid == null){
                cid = time+originBuild.getSn();
            }
            originBuild.setCid(cid);
            originBuild.setFid("OriginData"+originBuild.getCid());
            originBuild.setEncrypt(0);
        }
        originBuild.setEndTime(time);
    }

    public EcgData createEcgData(long nowTime, ChEcgOriginData org) {
        EcgData.Builder ecgDataBuild = EcgData.newBuilder();
        // Offset from the file start, cast to int; for example, start 1000 and sample time 1250
        // give 250. A gap beyond the int range wraps around.
        ecgDataBuild.setTime((int) (org.time - nowTime)) ;
        ecgDataBuild.setSn(org.sn);
        for (short b : org.values) {
            ecgDataBuild.addValue(b);
        }
        ecgDataBuild.setSignal(org.signal);
        ecgDataBuild.setIsInit(org.isInit ? 1 : 0);
        return ecgDataBuild.build();
    }

    public AccDataSet createAccDataSet(long nowTime, ChEcgAccData org) {
        AccDataSet.Builder accDataSetBuilder = AccDataSet.newBuilder();
        accDataSetBuilder.setTime((int) (org.time - nowTime)) ;
        accDataSetBuilder.setX(org.x);
        accDataSetBuilder.setY(org.y);
        accDataSetBuilder.setZ(org.z);
        accDataSetBuilder.setSn(org.sn);
        return accDataSetBuilder.build();
    }

    public EcgTemperatureData createEcgTemperatureData(long nowTime, ChTempData org) {
        EcgTemperatureData.Builder temperatureDataBuilder = EcgTemperatureData.newBuilder();
        temperatureDataBuilder.setTime((int) (org.time - nowTime)) ;
        // intValue truncates toward zero, so 36.8 becomes 36. temps must hold at least two values,
        // or the index access throws.
        temperatureDataBuilder.setS1Data(new Float(org.temp).intValue());
        temperatureDataBuilder.setS2Data(new Float(org.temps[0]).intValue());
        temperatureDataBuilder.setS3Data(new Float(org.temps[1]).intValue());
        return temperatureDataBuilder.build();
    }

    public void saveDataForLong(String uuid) {
        // The report code is taken before clear(), because clear() resets the start time it is
        // derived from to 0.
        String code = ReportController.getReportCode(true, originBuild.getStartTime());
        saveDataToFile((originBuild).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid,code);
        // Clearing must come after saveFileToDb, since that method reads the start and end times
        // from this builder.
        originBuild.clear();
        ecgOriginDataSetBuild.clear();
    }

    public void saveDataForShort(String uuid,String code) {
        saveDataToFile((originBuild).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid,code);
        originBuild.clear();
        ecgOriginDataSetBuild.clear();
    }

    public void saveFileToDb(String uuid, String code) {
        ProtoFile protoFile = new ProtoFile();
        protoFile.setData1(getShortLongType(code));
        protoFile.setReportCode(code);
        protoFile.setRoleId(UserInfoId);
        protoFile.setStartTime(originBuild.getStartTime());
        protoFile.setEndTime(originBuild.getEndTime());
        File file = new File(Settings.DATA_FILE_PATH + "/" + uuid);
        // The size is recorded only when a file exists at the stored file path.
        if (file.exists()) {
            protoFile.setSize(file.length());
        }
        protoFile.setFileName(uuid);
        protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + uuid);
        protoFile.setUploadState(0);
        protoFile.setType(ProtoFile.TYPE_ORIGIN);
        // This overwrites the value set from the report code: a uuid containing "short" gives 0,
        // and any other uuid gives 1.
        protoFile.setData1(uuid.contains("short") ? 0 : 1);
        protoFile.save();
    }
}
