/*
 * Turns stored temperature recordings into the summary shown in the temperature history.
 * saveFileToDb registers a downloaded file as a ProtoFile row, and findMissFile compares a server
 * file list against those rows to pick the files still to download. getTempProtos and getTempProto
 * read the files back as protobuf data sets. getHistoryBean walks their samples in order to derive
 * peak temperature, time above the warning threshold, the longest stretch above it and detected
 * time, while getHistoryReport fills the same bean from ReportTemBean summaries. All methods are
 * static and share no state.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.TempData;
import com.melnovio.cherohealth.consumer.bean.TempHistoryBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.proto.TempDataProto;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TempHistoryData {

    private String roleId;
    public TempHistoryData(String roleId){
        this.roleId = roleId;
    }

    /**
     * Slashes in the server file name become underscores so the name is one path component under
     * Settings.DATA_FILE_PATH; the row is stored as a temperature file with upload state 1 and
     * persisted by save().
     */
    public static void saveFileToDb(FileDownLoadBean temFile, String roleId) {
        String fileName = temFile.getFileName().replace("/", "_");
        ProtoFile protoFile = new ProtoFile();
        protoFile.setRoleId(roleId);
        protoFile.setStartTime(temFile.getStartTime());
        protoFile.setEndTime(temFile.getEndTime());
        protoFile.setFileName(fileName);
        protoFile.setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
        protoFile.setUploadState(1);
        protoFile.setType(ProtoFile.TYPE_TEMP);
        protoFile.save();
    }

    public static TempHistoryBean getHistoryBean(List<ProtoFile> localTempData,float warnTemp) {
        if (localTempData == null || localTempData.size() == 0) {
            return null;
        }

        // getTempProtos skips files missing on disk, so if every file is gone the bean comes back
        // with no fields filled.
        List<TempDataProto.TempDataSet> tempProto = getTempProtos(localTempData);
        List<TempData> tempDataList = new ArrayList<>();
        TempHistoryBean tempHistoryBean = new TempHistoryBean();
        // The warning temperature is scaled by Constants.TEMP_ADJUST into the units of getTemp1
        // and rounded; highTemp is divided back by the same factor at the end.
        float adjustTemp = warnTemp * Constants.TEMP_ADJUST;
        int temHandThreshold = Math.round(adjustTemp);

        if (tempProto != null && tempProto.size() > 0) {
            long highTemKeepTime = 0;
            long highTemDetectTime = 0;
            long keepLongTime = 0;
            long finalKeepTime = 0;
            long intervaltime = 0;
            float highTemp = 0;
            long connectTime = 0;
            // end time of the previous data set
            long previousSetEndTime = 0;
            // pre lives across data sets, so the gap from the last kept sample of one set to the
            // first of the next is judged like any other gap.
            TempData current = null;
            TempData pre = null;
            for (TempDataProto.TempDataSet tempData : tempProto) {
                // One null set aborts the summary and returns null, discarding samples already
                // gathered.
                if (tempData == null) {
                    return null;
                }
                long firstSampleTime = 0;
                long endTime = 0;
                List<TempDataProto.ChTemperatureData> tempDataList1 = tempData.getTempDataList();
                for (TempDataProto.ChTemperatureData tempData1 : tempDataList1) {

                    // && binds tighter than ||: a sample is skipped when its set is version 4 or
                    // later and its status is not 2, or whenever isInit is 1, whatever the
                    // version.
                    if (tempData.getTempVersion() >= 4 && tempData1.getStatus() != 2 || tempData1.getIsInit() == 1) {
                        continue;
                    }

                    if (tempData1.getTemp1() > highTemp) {
                        highTemp = tempData1.getTemp1();
                    }
                    current = new TempData();
                    current.tempValue = tempData1.getTemp1();
                    // Sample times are offsets from the set's start; the /1000 before each
                    // secToTime1 call treats all these times as milliseconds.
                    current.tempTime = tempData.getStartTime() + tempData1.getTime();
                    current.tempValue1 = tempData1.getTemp2();
                    current.tempValue2 = tempData1.getTemp3();
                    current.tempValue3 = tempData1.getTemp4();
                    current.isInit = tempData1.getIsInit();
                    if (firstSampleTime == 0 || firstSampleTime > current.tempTime) {
                        firstSampleTime = current.tempTime;
                    }
                    if (endTime == 0 || endTime < current.tempTime) {
                        endTime = current.tempTime;
                    }

                    if (pre != null) {
                        // A gap of 10 s or more is not counted as measured time; a hot sample
                        // after it credits a fixed 1000 ms and starts a new run, a cool one ends
                        // the run.
                        if (current.tempTime - pre.tempTime >= 10000) {

                            if (current.tempValue >= temHandThreshold) {
                                highTemKeepTime += 1000;
                                keepLongTime = 1000;
                                if (keepLongTime > finalKeepTime) {
                                    finalKeepTime = keepLongTime;
                                }
                            } else {
                                keepLongTime = 0;
                            }
                        } else {
                            // Gaps under 10 s add to measured time. Example with 2000 ms gaps:
                            // samples hot, hot, cool add 2000 to the run and the total at the
                            // second sample and reset the run at the third, leaving finalKeepTime
                            // at 2000.
                            intervaltime += (current.tempTime - pre.tempTime);
                            if (pre.tempValue >= temHandThreshold && current.tempValue >= temHandThreshold) {
                                keepLongTime += current.tempTime - pre.tempTime;
                                highTemKeepTime += current.tempTime - pre.tempTime;
                                if (keepLongTime > finalKeepTime) {
                                    finalKeepTime = keepLongTime;
                                }
                            } else if (pre.tempValue < temHandThreshold && current.tempValue >= temHandThreshold) {
                                highTemKeepTime += 1000;
                                keepLongTime = 1000;
                                if (keepLongTime > finalKeepTime) {
                                    finalKeepTime = keepLongTime;
                                }
                            } else {
                                keepLongTime = 0;
                            }

                        }
                    }
                    tempDataList.add(current);
                    pre = current;
                }
                // A set whose samples were all skipped adds no detected time and leaves
                // previousSetEndTime as it was.
                if (firstSampleTime == 0) {
                    continue;
                }
                // A set starting less than 10 s after the previous one ended is joined to it, so
                // the gap counts too. Example: spans 0 to 60000 and 65000 to 120000 give 60000 +
                // 55000 + 5000 = 120000 ms.
                if (previousSetEndTime !=0 && firstSampleTime - previousSetEndTime  < 10000) {
                    connectTime += (endTime - firstSampleTime + (firstSampleTime - previousSetEndTime));
                } else {
                    connectTime += (endTime - firstSampleTime) ;
                }
                previousSetEndTime = endTime;
            }

            if (tempDataList.size() > 0) {
                // Start and end are the first and last kept samples in list order, that is file
                // order, not a minimum and maximum.
                tempHistoryBean.setStartTime(tempDataList.get(0).tempTime);
                tempHistoryBean.setEndTime(tempDataList.get(tempDataList.size() - 1).tempTime);
            }
            tempHistoryBean.setHighTemp(highTemp / Constants.TEMP_ADJUST);
            tempHistoryBean.setEntryList(tempDataList);
            tempHistoryBean.setHighTempTotal(TimeUtil.secToTime1(highTemKeepTime / 1000));
            tempHistoryBean.setHighTempKeepLong(TimeUtil.secToTime1(finalKeepTime / 1000));
            tempHistoryBean.setDetectTotalTime(TimeUtil.secToTime1(connectTime / 1000));
            tempHistoryBean.setValidateTime(TimeUtil.secToTime1(intervaltime / 1000));
        }

        return tempHistoryBean;
    }

    /**
     * Merges all files into one set: header fields come from the first file only, the end time
     * from the last ProtoFile row, and samples are appended in list order. Unlike getTempProtos it
     * does not check that files exist. Returns null for a null or empty list.
     */
    public static TempDataProto.TempDataSet  getTempProto(List<ProtoFile> localTempData){
        TempDataProto.TempDataSet.Builder tempDataSet =  null;
        TempDataProto.TempDataSet tempDataSet1 =  null;
        if (localTempData != null && localTempData.size() > 0) {
            for (ProtoFile tempFile : localTempData) {
                TempDataProto.TempDataSet set =  ProtoBufUtil.revertTempProto(tempFile.getFilePath());
                if(tempDataSet == null){
                    tempDataSet = TempDataProto.TempDataSet.newBuilder();
                    tempDataSet.setFid(set.getFid());
                    tempDataSet.setCid(set.getCid());
                    tempDataSet.setSn(set.getSn());
                    tempDataSet.setStartTime(set.getStartTime());
                    tempDataSet.setChecksum(set.getChecksum());
                    tempDataSet.setFlag(set.getFlag());
                    tempDataSet.setVendor(set.getVendor());
                    tempDataSet.setProduct(set.getProduct());
                    tempDataSet.setEncrypt(set.getEncrypt());
                }
                tempDataSet.setEndTime(tempFile.getEndTime());
                tempDataSet.addAllTempData(set.getTempDataList());
            }

            if(tempDataSet != null) {
                tempDataSet1 = tempDataSet.build();
            }
        }

        return tempDataSet1;
    }

    /**
     * Reads each file present on disk into a data set, keeping list order; the list is never null
     * but may be empty.
     */
    public static List<TempDataProto.TempDataSet > getTempProtos(List<ProtoFile> localTempData){
        List<TempDataProto.TempDataSet > tempDataSetList = new ArrayList<>();

        if (localTempData != null && localTempData.size() > 0) {
            for (ProtoFile tempFile : localTempData) {
                File dataFile = new File(tempFile.getFilePath());
                if (!dataFile.exists()) {
                    continue;
                }
                TempDataProto.TempDataSet set =  ProtoBufUtil.revertTempProto(tempFile.getFilePath());
                tempDataSetList.add(set);
            }
        }

        return  tempDataSetList;
    }

    /**
     * Peak temperature and the longest high stretch are maxima over the reports, while total high
     * time and detected time are sums. highTempTime goes to secToTime1 as seconds but
     * detectionTime is divided by 1000 first. Start and end come from the caller, not the samples.
     */
    public static TempHistoryBean getHistoryReport(List<ReportTemBean> localTempData,long startTime,long endTime,float warnTemp) {

        if (localTempData == null || localTempData.size() == 0) {
            return null;
        }

        int temHandHigh = 0;
        float highTemp = 0;
        for(ReportTemBean tempData1 :localTempData){
            if(tempData1.highTemp > highTemp){
                highTemp = tempData1.highTemp;
            }

            if(tempData1.highTempTime > temHandHigh){
                temHandHigh = tempData1.highTempTime;
            }
        }
        List<TempData> tempDataList = new ArrayList<>();
        TempHistoryBean tempHistoryBean = new TempHistoryBean();
        long highTemTotal = 0;
        long connectTime = 0;
        for (ReportTemBean tempData : localTempData) {
            if (tempData.tempDataLists != null && tempData.tempDataLists.size() > 0) {
                // Samples of all reports are concatenated in report order as the chart entries.
                for (TempData tempData1 : tempData.tempDataLists) {
                    tempDataList.add(tempData1);
                }
            }
            connectTime +=tempData.detectionTime;

            highTemTotal  += tempData.highTempTime;
        }

        tempHistoryBean.setStartTime(startTime);
        tempHistoryBean.setEndTime(endTime);
        tempHistoryBean.setHighTemp(highTemp / Constants.TEMP_ADJUST);
        tempHistoryBean.setHighTempTotal(TimeUtil.secToTime1(highTemTotal));
        tempHistoryBean.setHighTempKeepLong(TimeUtil.secToTime1(temHandHigh));
        tempHistoryBean.setEntryList(tempDataList);
        tempHistoryBean.setValidateTime(TimeUtil.secToTime1(connectTime / 1000));
        return tempHistoryBean;
    }

    /**
     * Returns the server files lacking a local row with the same start time and type. With no
     * local rows the input list itself is returned, null included; a null or empty server list
     * gives a new empty list.
     */
    public static List<FileDownLoadBean> findMissFile(List<FileDownLoadBean> allTemFiles, List<ProtoFile> findLocalFiles) {
        if (findLocalFiles == null || findLocalFiles.size() == 0) {
            return allTemFiles;
        }

        List<FileDownLoadBean> downLoadFiles = new ArrayList<>();
        if (allTemFiles != null && allTemFiles.size() > 0) {
            for (FileDownLoadBean fileDownLoadBeans : allTemFiles) {
                boolean isLocal = findLocalData(findLocalFiles, fileDownLoadBeans);
                if (!isLocal) {
                    downLoadFiles.add(fileDownLoadBeans);
                }
            }
        }

        return downLoadFiles;
    }

    /**
     * A file is local only when a single row matches both its start time and its file type.
     */
    static boolean findLocalData(List<ProtoFile> localTempData, FileDownLoadBean baseResult) {
        for (ProtoFile tempFile : localTempData) {
            boolean findStartTime = false;
            boolean findType = false;

            if (baseResult.getStartTime() == tempFile.getStartTime()) {
                findStartTime = true;
            }

            if (baseResult.getFileType() == tempFile.getType()) {
                findType = true;
            }

            if (findStartTime && findType) {
                return true;
            }
        }

        return false;
    }
}
