/*
 * Turns an array of ECG templates into a TemplatesDataSet protobuf and writes it to a file with a
 * ProtoFile record of the templates type. createTemplatesDataSet makes a fresh builder with the
 * morph fid and one TemplateData per template, each copying the template index and its data
 * values. The start and end times are kept in plain fields set by the caller, not in the protobuf,
 * and feed the report code and the record. A save writes the latest set, records it and clears the
 * builder.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.proto.TemplatesDataSetProto.TemplateData;
import com.melnovio.cherohealth.proto.TemplatesDataSetProto.TemplatesDataSet;
import com.melnovio.libecg.EcgTemplate;
import com.valrovio.commonlib.utils.Settings;

public class ECGTemplatesDataSetController extends BaseController{

    private TemplatesDataSet.Builder templatesBuild;

    private String userInfoId;

    /**
     * Set only through setStartTime and stays 0 if never set. The long save derives the report
     * code from it.
     */
    private long startTime;

    private long endTime;

    public ECGTemplatesDataSetController(String userInfoId){
        this.userInfoId = userInfoId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Each call replaces the previous builder, so only the latest set is saved. One of these calls
     * must happen before either save, or templatesBuild is still null.
     */
    public TemplatesDataSet createTemplatesDataSet(int fid, EcgTemplate[] templates){
        templatesBuild = TemplatesDataSet.newBuilder();
        templatesBuild.setMorphFid(fid);

        // An empty array gives a set that holds only the morph fid.
        for (EcgTemplate template : templates) {
            templatesBuild.addTemplateData(createTemplatesData(template));
        }

        return templatesBuild.build();
    }

    public TemplateData createTemplatesData(EcgTemplate template){
        TemplateData.Builder builder = TemplateData.newBuilder();
        builder.setTemplateId(template.index);
        for(int d : template.data){
            builder.addData(d);
        }
        return builder.build();
    }

    public void saveDataForLong(String uuid) {
        // startTime is a field here rather than a builder value, so it survives clear(). Later
        // saves reuse it until setStartTime is called again.
        String code = ReportController.getReportCode(true, startTime);
        saveDataToFile((templatesBuild).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid, code);
        // After clear(), a second save without a new createTemplatesDataSet call writes an empty
        // set.
        templatesBuild.clear();
    }

    public void saveDataForShort(String uuid,String code) {
        saveDataToFile((templatesBuild).build().toByteArray(), uuid, Settings.DATA_FILE_PATH);
        saveFileToDb(uuid, code);
        templatesBuild.clear();
    }

    public void saveFileToDb(String uuid,String code) {
        ProtoFile protoFile = new ProtoFile();
        protoFile.setData1(getShortLongType(code));
        protoFile.setReportCode(code);
        protoFile.setStartTime(startTime);
        protoFile.setEndTime(endTime);
        protoFile.setRoleId(userInfoId);
        protoFile.setFileName(uuid);
        protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + uuid);
        protoFile.setUploadState(0);
        protoFile.setType(ProtoFile.TYPE_TEMPLATES);
        protoFile.save();
    }

}
