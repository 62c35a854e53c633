/*
 * Writes protobuf message bytes to files in a data directory and reads them back as temperature or
 * origin-data messages. It also classifies a report code as short or long. Each controller in this
 * package extends it: the controller fills a protobuf builder, passes the builder's bytes to
 * saveDataToFile, then records the file in the database with getShortLongType stored as data1.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.proto.ECGOriginDataProto;
import com.melnovio.cherohealth.proto.TempDataProto;
import com.valrovio.commonlib.utils.FileUtils;
import com.valrovio.commonlib.utils.Settings;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;

public class BaseController {
    /**
     * 保存protobuf 获取数据到 filePath 目录
     *
     * @param data
     * @param fileName
     * @param filePath
     */
    public void saveDataToFile(final byte[] data, final String fileName, String filePath) {
        // The directory and name are joined with "/", so filePath should not end with a separator.
        // An absent file is created first. Only that branch catches exceptions, which it prints
        // and logs before returning normally.
        File file = new File(filePath + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileUtils.saveBytesToFile(data, file);
            } catch (Exception e) {
                e.printStackTrace();
                CrLog.i("saveBytesToFile failure...");
            }
        } else {
            FileUtils.saveBytesToFile(data, file);
        }
    }

    /**
     * 保存protobuf 获取数据到 Settings.DATA_FILE_PATH
     *
     * @param data
     * @param fileName
     */
    public void saveDataToFile(final byte[] data, final String fileName) {
        // Same flow as the three-argument overload, using Settings.DATA_FILE_PATH as the
        // directory. A failure here only prints the stack trace and writes no log line.
        File file = new File(Settings.DATA_FILE_PATH + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
                FileUtils.saveBytesToFile(data, file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FileUtils.saveBytesToFile(data, file);
        }
    }

    /**
     * 解析温度protobuf文件数据
     *
     * @param fileName
     * @return
     */
    public TempDataProto.TempDataSet revertTempProtoData(String fileName) {
        // Any InvalidProtocolBufferException from parsing makes this return null, so callers must
        // check for null before using the set.
        byte[] bytes = FileUtils.readFile(Settings.DATA_FILE_PATH + "/" + fileName);
        try {
            return TempDataProto.TempDataSet.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析动态数据protobuf数据
     *
     * @param fileName
     * @return
     */
    public ECGOriginDataProto.OriginData revertOriginProtoData(String fileName) {
        // Like revertTempProtoData, a parse failure returns null instead of throwing.
        byte[] bytes = FileUtils.readFile(Settings.DATA_FILE_PATH + "/" + fileName);
        try {
            return ECGOriginDataProto.OriginData.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取短记录还是长记录
     *
     * @param fileCode
     * @return
     */
    public int getShortLongType(String fileCode) {
        // Returns 1 when the code contains an upper-case L anywhere and 0 otherwise, including
        // when CommonUtils.isEmpty reports it empty. For example, "L20" gives 1 and "S20" gives 0.
        int type = 0;
        if (CommonUtils.isEmpty(fileCode)) {
            return type;
        } else {
            if (fileCode.contains("L")) {
                type = 1;
            } else {
                type = 0;
            }
            return type;
        }
    }

}
