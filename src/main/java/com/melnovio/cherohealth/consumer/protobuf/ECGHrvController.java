/*
 * Turns one HrvReport into an EcgHrvData protobuf message with a time-domain and a
 * frequency-domain part. It writes the message bytes to a file and inserts or updates a ProtoFile
 * row described by an HrvParam. setHrvData must run before saveData, getData or createDetectData.
 * No method clears the builders, so the message stays available after saving.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.HrvParam;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.EcgHrvDataOuterClass;
import com.melnovio.libecg.HrvReport;
import com.valrovio.commonlib.utils.Settings;

import java.util.ArrayList;
import java.util.List;

public class ECGHrvController extends BaseController {
    private String cid = null;
    EcgHrvDataOuterClass.EcgHrvData.Builder builder = EcgHrvDataOuterClass.EcgHrvData.newBuilder();
    EcgHrvDataOuterClass.TimeDomainData.Builder timeBuilder = EcgHrvDataOuterClass.TimeDomainData.newBuilder();
    EcgHrvDataOuterClass.FrequencyDomainData.Builder frequencyBuilder = EcgHrvDataOuterClass.FrequencyDomainData.newBuilder();

    public void setHrvData(final HrvReport report) {
        timeBuilder.setMean(report.mean);
        timeBuilder.setSdnn(report.sdnn);
        timeBuilder.setSdann(report.sdann);
        timeBuilder.setSdnni(report.sdnni);
        timeBuilder.setRmsssd(report.rmsssd);
        timeBuilder.setPnn50(report.pnn50);
        timeBuilder.setTriangularIndex(report.triangularIndex);

        // Copies the int histogram into a list for addAll. The time builder is never cleared, so a
        // second call appends its histogram after the first one's.
        List<Integer> intervalStatistics = new ArrayList<>();
        for (int integer : report.histogram) {
            intervalStatistics.add(integer);
        }
        timeBuilder.addAllIntervalStatistics(intervalStatistics);

        frequencyBuilder.setTp(report.tp);
        frequencyBuilder.setVlf(report.vlf);
        frequencyBuilder.setLf(report.lf);
        frequencyBuilder.setHf(report.hf);
        frequencyBuilder.setLfNorm(report.lfNorm);
        frequencyBuilder.setHfNorm(report.hfNorm);
        frequencyBuilder.setRatioLHF(report.ratioLHF);
        // Power values are copied the same way and likewise accumulate across calls.
        List<Float> powerData = new ArrayList<>();
        for (float p : report.power) {
            powerData.add(p);
        }
        frequencyBuilder.addAllPowerData(powerData);

        builder.setFlag(0);
        builder.setEncrypt(0);
        // Passing the sub-builders builds their current contents into the message, so later
        // changes to them need another call to appear.
        builder.setTimeDomain(timeBuilder);
        builder.setFrequencyDomain(frequencyBuilder);
    }

    public EcgHrvDataOuterClass.EcgHrvData createDetectData() {
        return builder.build();
    }

    public byte[] getData() {
        return builder.build().toByteArray();
    }

    public void saveData(String fileName, HrvParam param) {
        saveDataToFile(builder.build().toByteArray(), fileName, Settings.DATA_FILE_PATH);
        saveFileToDb(fileName, param);

    }

    public void saveFileToDb(String fileName, HrvParam param) {
        // Reuses the row with this file name if one exists, so saving again updates it instead of
        // adding a second row.
        ProtoFile protoFile = ProtoFile.selectByFileName(fileName);
        if (protoFile == null) {
            protoFile = new ProtoFile();
        }
        protoFile.setData1(getShortLongType(param.getReportCode()));
        // data2 holds the save time in milliseconds as text.
        protoFile.setData2("" + System.currentTimeMillis());
        protoFile.setReportCode(param.getReportCode());
        protoFile.setRoleId(param.getUserInfoId());
        // Long.parseLong throws NumberFormatException if the parameter's time strings are not
        // plain numbers, and by then the file has already been written.
        protoFile.setStartTime(Long.parseLong(param.getStartTime()));
        protoFile.setEndTime(Long.parseLong(param.getEndTime()));
        // These rows get reportFlag 1 and uploadState 1, where the other controllers write 0 for
        // both.
        protoFile.setReportFlag(1);
        protoFile.setFileName(fileName);
        protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
        protoFile.setUploadState(1);
        protoFile.setType(ProtoFile.TYPE_ECG_HRV);
        protoFile.save();
    }
}
