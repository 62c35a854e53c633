/*
 * Turns stored files back into protocol buffer messages for temperature, smoothed, detection,
 * heart-rate, acceleration, energy, origin, template, RR-interval, sleep-state, intensity and
 * respiration data. Every method follows the same steps. It reads the whole file into a byte array
 * with FileUtils, returns null when nothing is read or the array is empty, and otherwise parses it
 * with the message type's parseFrom. A parse failure prints the stack trace and also ends in null,
 * so callers need only one null check. Most methods take a full path, but the energy, origin and
 * template readers take a bare file name and join it to Settings.DATA_FILE_PATH with a slash.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherohealth.proto.ECGOriginDataProto;
import com.melnovio.cherohealth.proto.EcgAccIntensityDataProto;
import com.melnovio.cherohealth.proto.EcgAccReportDataProto;
import com.melnovio.cherohealth.proto.EcgRespDataProto;
import com.melnovio.cherohealth.proto.EcgSleepStateProto;
import com.melnovio.cherohealth.proto.HeartDataProto;
import com.melnovio.cherohealth.proto.RrIntervalDataProto;
import com.melnovio.cherohealth.proto.SmoothedDataProto;
import com.melnovio.cherohealth.proto.TempDataProto;
import com.melnovio.cherohealth.proto.TemplatesDataSetProto;
import com.valrovio.commonlib.utils.FileUtils;
import com.valrovio.commonlib.utils.Settings;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;

/**
 * protocol buffer 工具类
 */
public class ProtoBufUtil {

    /**
     * Null comes back in three cases: no bytes were read, the file had zero bytes, or the bytes
     * are not a valid TempDataSet. Callers cannot tell these cases apart.
     */
    public static TempDataProto.TempDataSet revertTempProto(String path) {
        byte[] fileWrite;
        TempDataProto.TempDataSet dataset = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = TempDataProto.TempDataSet.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * Runs the same steps as the String overload, but FileUtils reads from the File object itself,
     * so no base directory is added.
     */
    public static TempDataProto.TempDataSet revertTempProto(File data) {
        byte[] fileWrite;
        TempDataProto.TempDataSet dataset = null;
        fileWrite = FileUtils.readFile(data);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = TempDataProto.TempDataSet.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * 解析平滑数据
     * @param path 文件路径
     * @return 平滑数据
     */
    public static SmoothedDataProto.SmoothedData revertSmoothProto(String path) {
        byte[] fileWrite;
        SmoothedDataProto.SmoothedData dataset = null;
        // The path is used as given, and the result matches revertSmoothProtoForPath, which runs
        // the same steps.
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = SmoothedDataProto.SmoothedData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * Does exactly what revertSmoothProto does for the same path, so either method can be called.
     */
    public static SmoothedDataProto.SmoothedData revertSmoothProtoForPath(String path) {
        byte[] fileWrite;
        SmoothedDataProto.SmoothedData dataset = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = SmoothedDataProto.SmoothedData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * Runs the same steps and gives the same result as revertDetectProto below.
     */
    public static DetectDataProto.DetectData revertDetectProtoForPath(String path) {
        byte[] fileWrite;
        DetectDataProto.DetectData dataset2 = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset2 = DetectDataProto.DetectData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset2;
    }

    /**
     * 报告数据的心率解析
     * @param path 文件路径
     * @return 心率数据
     */
    public static HeartDataProto.EcgHeartRateData revertReportHeartRateProto(String path) {
        byte[] fileWrite;
        HeartDataProto.EcgHeartRateData dataset = null;
        fileWrite = FileUtils.readFile(path);
        // An empty file counts as no data and gives null, even though an empty byte array would
        // parse as a message with every field at its default.
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = HeartDataProto.EcgHeartRateData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * 报告数据的加速度状态数据解析
     * @param path 文件路径
     * @return 加速度状态数据
     */
    public static EcgAccReportDataProto.EcgAccReportData revertReportAccStatusProto(String path) {
        byte[] fileWrite;
        EcgAccReportDataProto.EcgAccReportData dataset = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = EcgAccReportDataProto.EcgAccReportData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * 报告数据的能量消耗解析
     * @param name 文件名
     * @return 能量消耗数据
     */
    public static EcgAccReportDataProto.PhysicalEnergy revertReportPhysicalEnergyProto(String name) {
        byte[] fileWrite;
        EcgAccReportDataProto.PhysicalEnergy dataset = null;
        // Unlike the path-based readers, name is appended to Settings.DATA_FILE_PATH. For example,
        // name "e1.pb" reads DATA_FILE_PATH + "/e1.pb", so name must not already include the
        // directory.
        fileWrite = FileUtils.readFile(Settings.DATA_FILE_PATH + "/" + name);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = EcgAccReportDataProto.PhysicalEnergy.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * Reads raw ECG origin data by file name under Settings.DATA_FILE_PATH, not by full path. It
     * gives null for missing, empty or unparsable content.
     */
    public static ECGOriginDataProto.OriginData revertOriginProto(String name) {
        byte[] fileWrite;
        ECGOriginDataProto.OriginData dataset = null;
        fileWrite = FileUtils.readFile(Settings.DATA_FILE_PATH + "/" + name);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = ECGOriginDataProto.OriginData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }


    /**
     * ReportController uses this to turn each detect-type ProtoFile path into a DetectData, and
     * skips any null result.
     */
    public static DetectDataProto.DetectData revertDetectProto(String path) {
        byte[] fileWrite;
        DetectDataProto.DetectData dataset2 = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset2 = DetectDataProto.DetectData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset2;
    }

    /**
     * Parses a path as DoubleData. ReportController passes it the same detect-type files that
     * revertDetectProto also reads.
     */
    public static DetectDataProto.DoubleData revertDetectDoubleProto(String path) {
        byte[] fileWrite;
        DetectDataProto.DoubleData dataset = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = DetectDataProto.DoubleData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * 模板数据解析
     * @param name 文件名
     * @return protocol模板对象
     */
    public static TemplatesDataSetProto.TemplatesDataSet revertTemplatesProto(String name) {
        byte[] fileWrite;
        TemplatesDataSetProto.TemplatesDataSet dataset = null;
        // The template file is looked up under Settings.DATA_FILE_PATH by name only.
        fileWrite = FileUtils.readFile(Settings.DATA_FILE_PATH + "/" + name);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = TemplatesDataSetProto.TemplatesDataSet.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * Reads RR-interval data from a full path, giving null when the file is missing, empty or not
     * a valid RrIntervalData.
     */
    public static RrIntervalDataProto.RrIntervalData revertRRIntervalProto(String path) {
        byte[] fileWrite;
        RrIntervalDataProto.RrIntervalData dataset = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = RrIntervalDataProto.RrIntervalData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * 睡眠数据获取睡眠状态
     * @param path 文件路径
     * @return 睡眠状态数据
     */
    public static EcgSleepStateProto.SleepStateData revertSleepStateProto(String path) {
        byte[] fileWrite;
        EcgSleepStateProto.SleepStateData dataset = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            // InvalidProtocolBufferException is the only exception caught here, so any other
            // exception thrown by the read or the parse reaches the caller.
            dataset = EcgSleepStateProto.SleepStateData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * Reads acceleration intensity data from a full path with the same read, empty check and parse
     * steps as the other readers.
     */
    public static EcgAccIntensityDataProto.EcgAccIntensityData revertAccIntensityProto(String path) {
        byte[] fileWrite;
        EcgAccIntensityDataProto.EcgAccIntensityData dataset = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            dataset = EcgAccIntensityDataProto.EcgAccIntensityData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset;
    }

    /**
     * 呼吸数据解析
     * @param path 文件路径
     * @return 呼吸
     */
    public static EcgRespDataProto.EcgRespData revertRespProto(String path) {
        byte[] fileWrite;

        EcgRespDataProto.EcgRespData dataset2 = null;
        fileWrite = FileUtils.readFile(path);
        if (fileWrite == null || fileWrite.length == 0) return null;
        try {
            // dataset2 stays null when parseFrom throws, so a corrupt respiration file and a
            // missing one both give null.
            dataset2 = EcgRespDataProto.EcgRespData.parseFrom(fileWrite);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return dataset2;
    }
}
