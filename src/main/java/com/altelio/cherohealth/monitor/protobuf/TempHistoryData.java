/*
 * Builds a temperature-history summary from stored protobuf temperature files, and registers new
 * files so they can be read later. getHistoryBean loads every file that still exists on disk
 * through getTempProtos. It keeps only readings with status 2 that are not initial readings and
 * walks them in order across all files. From them it builds the reading list, the peak value and
 * four durations: high-temperature total, longest high run, detection time and validated time.
 * These durations are formatted with TimeUtils.secToTime1. saveFileToDb stores a ProtoTempFile row
 * whose file path points into Settings.DATA_FILE_PATH, the path getTempProtos later checks and
 * parses.
 */
package com.altelio.cherohealth.monitor.protobuf;

import com.melnovio.cherohealth.proto.TempDataProto;
import com.altelio.cherohealth.monitor.model.FileInfoBean;
import com.altelio.cherohealth.monitor.model.TempData;
import com.altelio.cherohealth.monitor.model.TempHistoryBean;
import com.altelio.cherohealth.monitor.utils.TimeUtils;
import com.valrovio.commonlib.commom.Constants;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TempHistoryData {

    /**
     * Returns null for a null or empty list, or as soon as any parsed set is null. If none of the
     * listed files exist, it returns a bean with no fields set. Readings are compared against the
     * threshold in raw units; only the peak is divided back by Constants.TEMP_ADJUST.
     */
    public static TempHistoryBean getHistoryBean(List<ProtoTempFile> protoList, float tempOffset) {

        if (protoList == null || protoList.size() == 0) {
            return null;
        }
        // Starts at 0, so if every kept reading is zero or below, the reported peak is 0.
        float maxTemp = 0;
        List<TempDataProto.TempDataSet> tempProtos = getTempProtos(protoList);
        List<TempData> tempDataList = new ArrayList<>();
        TempHistoryBean tempHistoryBean = new TempHistoryBean();
        // Converts the offset into the same raw units as getTemp1 by scaling with
        // Constants.TEMP_ADJUST and rounding to an int.
        int alertTemp = Math.round(Constants.TEMP_ADJUST * tempOffset);
        if (tempProtos != null && tempProtos.size() > 0) {

            // These accumulators live outside the per-set loop, so gap and run checks carry across
            // file boundaries. Times are in milliseconds: gaps are tested against 10000 and totals
            // are divided by 1000.
            TempData lastTempData = null;
            long startTime = 0;
            long endTime = 0;
            long highTempKeepLong = 0;
            long highTempTotal = 0;
            long detectTotal = 0;
            long lastEndTime = 0;
            long validateTime = 0;
            long highTempRun = 0;
            for (TempDataProto.TempDataSet tempSet : tempProtos) {
                if (tempSet == null) {
                    // A single unparsable set discards the whole history instead of skipping that
                    // set.
                    return null;
                }
                List<TempDataProto.ChTemperatureData> readings = tempSet.getTempDataList();
                startTime = 0;
                endTime = 0;
                for (TempDataProto.ChTemperatureData temperatureData : readings) {
                    // Only readings with status 2 and isInit not equal to 1 count toward any total
                    // or the entry list.
                    if (temperatureData.getStatus() == 2 && temperatureData.getIsInit() != 1) {
                        float tempValue = temperatureData.getTemp1();
                        if (tempValue > maxTemp) {
                            maxTemp = tempValue;
                        }
                        TempData tempData = new TempData();
                        tempData.tempValue = temperatureData.getTemp1();
                        // Absolute time is the set's start time plus the reading's offset.
                        tempData.tempTime = tempSet.getStartTime() + temperatureData.getTime();
                        tempData.tempValue1 = temperatureData.getTemp2();
                        tempData.tempValue2 = temperatureData.getTemp3();
                        tempData.tempValue3 = temperatureData.getTemp4();
                        tempData.isInit = temperatureData.getIsInit();
                        if (startTime == 0 || startTime > tempData.tempTime) {
                            startTime = tempData.tempTime;
                        }
                        if (endTime == 0 || endTime < tempData.tempTime) {
                            endTime = tempData.tempTime;
                        }

                        // With a gap of 10 s or more, only the current reading counts: 1000 ms if
                        // it is high, and it starts a new run. With a shorter gap, the gap is
                        // added to validateTime. If both readings are high, the gap extends the
                        // run and the total. If one side crosses the threshold, 1000 ms is counted
                        // and the run restarts at 1000. If both are low, the run is cleared.
                        if (lastTempData == null) {
                            //第一条数据，没有可比较的上一条数据
                        } else if (tempData.tempTime - lastTempData.tempTime >= 10000) {
                            //时间间隔要大于10S, 判断小的数据是否大于等于高温，是则加一秒
                            if (tempData.tempValue >= alertTemp) {
                                highTempTotal += 1000;
                                if (1000 > highTempKeepLong) {
                                    highTempKeepLong = 1000;
                                }
                                highTempRun = 1000;
                            } else {
                                highTempRun = 0;
                            }
                        } else {
                            //判断验证时间
                            validateTime += (tempData.tempTime - lastTempData.tempTime);
                            // Example: high readings at 0 and 2000 ms, then a low one at 4000 ms.
                            // The second reading adds 2000 to the run and the total, giving a
                            // longest run of 2000. The third is a crossing, so the total becomes
                            // 3000 and the run resets to 1000.
                            if (lastTempData.tempValue >= alertTemp && tempData.tempValue >= alertTemp) {
                                //判断大的数据是否大于等于高温，则高温算上中间差值
                                long diff = tempData.tempTime - lastTempData.tempTime;
                                highTempRun += diff;
                                highTempTotal += diff;
                                if (highTempRun > highTempKeepLong) {
                                    highTempKeepLong = highTempRun;
                                }
                            } else if ((lastTempData.tempValue < alertTemp && tempData.tempValue >= alertTemp)
                                    || (lastTempData.tempValue >= alertTemp && tempData.tempValue < alertTemp)) {
                                highTempTotal += 1000;
                                if (1000 > highTempKeepLong) {
                                    highTempKeepLong = 1000;
                                }
                                highTempRun = 1000;
                            } else {
                                highTempRun = 0;
                            }
                        }

                        tempDataList.add(tempData);
                        lastTempData = tempData;
                    }
                }

                // A startTime of 0 means the set had no kept readings, so lastEndTime stays at the
                // previous set's end.
                if (startTime == 0) {
                    continue;
                }
                // A set starting at least 10 s after the previous end adds only its own span;
                // otherwise the gap is counted too. Example: previous end 50000, start 55000, end
                // 80000 adds 25000 + 5000 = 30000.
                if (lastEndTime == 0 || startTime - lastEndTime >= 10000) {
                    detectTotal += (endTime - startTime);
                } else {
                    detectTotal += (endTime - startTime) + (startTime - lastEndTime);
                }
                lastEndTime = endTime;
            }
            // Start and end come from the first and last readings in insertion order, not from a
            // min/max search.
            if (tempDataList.size() > 0) {
                tempHistoryBean.setStartTime(tempDataList.get(0).tempTime);
                tempHistoryBean.setEndTime(tempDataList.get(tempDataList.size() - 1).tempTime);
            }
            tempHistoryBean.setHighTemp(maxTemp / Constants.TEMP_ADJUST);
            tempHistoryBean.setEntryList(tempDataList);
            // Milliseconds are truncated to whole seconds before formatting, so a 1999 ms total
            // shows as 1 s.
            tempHistoryBean.setHighTempTotal(TimeUtils.secToTime1(highTempTotal / 1000));
            tempHistoryBean.setHighTempKeepLong(TimeUtils.secToTime1(highTempKeepLong / 1000));
            tempHistoryBean.setDetectTotalTime(TimeUtils.secToTime1(detectTotal / 1000));
            tempHistoryBean.setValidateTime(TimeUtils.secToTime1(validateTime / 1000));
        }
        return tempHistoryBean;
    }

    public static void saveFileToDb(FileInfoBean fileInfoBean, String roleId) {
        // Replacing slashes keeps the name a single entry directly under DATA_FILE_PATH.
        String fileName = fileInfoBean.getFileName().replace("/", "_");
        ProtoTempFile protoTempFile = new ProtoTempFile();
        protoTempFile.setRoleId(roleId);
        protoTempFile.setStartTime(fileInfoBean.getStartTime());
        protoTempFile.setEndTime(fileInfoBean.getEndTime());
        protoTempFile.setFileName(fileName);
        protoTempFile.setFilePath(Settings.DATA_FILE_PATH + "/" + fileName);
        protoTempFile.setUploadState(1);
        protoTempFile.setType(ProtoTempFile.TYPE_TEMP);
        protoTempFile.save();
    }


    /**
     * Paths that do not exist are skipped without notice; the parsed sets keep the order of the
     * input list.
     */
    private static List<TempDataProto.TempDataSet> getTempProtos(List<ProtoTempFile> protoList) {
        List<TempDataProto.TempDataSet> tempProtos = new ArrayList<>();
        if (protoList != null && protoList.size() > 0) {
            for (ProtoTempFile protoTempFile : protoList) {
                if (new File(protoTempFile.getFilePath()).exists()) {
                    tempProtos.add(ProtoBufUtil.revertTempProto(protoTempFile.getFilePath()));
                }
            }
        }
        return tempProtos;
    }

}
