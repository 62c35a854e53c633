/*
 * Writes byte arrays to files and reads temperature data sets back from them, for the controllers
 * that extend this class. Both saveDataToFile overloads first create a missing file and then pass
 * the bytes to FileUtils.saveBytesToFile. The two-argument form always uses
 * Settings.DATA_FILE_PATH as the folder. If creating the file throws, the exception is printed,
 * the three-argument form also logs it, and no bytes are written.
 */
package com.altelio.cherohealth.monitor.protobuf;

import com.melnovio.cherohealth.proto.TempDataProto;
import com.melnovio.cherosdk.tool.CrLog;
import com.valrovio.commonlib.utils.FileUtils;
import com.valrovio.commonlib.utils.Settings;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;

public class BaseController {


    public void saveDataToFile(byte[] bytes, String fileName, String folder) {
        File file = new File(folder + "/" + fileName);
        if (!file.exists()) {
            try{
                file.createNewFile();
                FileUtils.saveBytesToFile(bytes, file);
            }catch (Exception e){
                e.printStackTrace();
                CrLog.i("saveBytesToFile failure...");
            }
        } else {
            FileUtils.saveBytesToFile(bytes, file);
        }
    }

    public void saveDataToFile(byte[] bytes, String fileName) {
        File file = new File(Settings.DATA_FILE_PATH + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileUtils.saveBytesToFile(bytes, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FileUtils.saveBytesToFile(bytes, file);
        }
    }


    /**
     * Returns null when the bytes fail to parse. An empty array parses to a default TempDataSet
     * rather than null, unlike ProtoBufUtil.revertTempProto.
     */
    public TempDataProto.TempDataSet revertTempProtoData(String fileName){
        byte[] bytes = FileUtils.readFile(Settings.DATA_FILE_PATH + "/" + fileName);
        TempDataProto.TempDataSet set = null;
        try {
            set = TempDataProto.TempDataSet.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return set;
    }
}
