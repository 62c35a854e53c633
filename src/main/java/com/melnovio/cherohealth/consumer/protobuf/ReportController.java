/*
 * Finds stored protobuf files for a role through ProtoFile queries, parses them with ProtoBufUtil
 * and turns the results into display and report data. The query helpers select files either by a
 * start time (today's midnight when that time is 0) or by a date string, and the parsing helpers
 * drop any file that yields null. getDiseaseList turns detection beats into time-stamped,
 * localized symptom strings, and its two-argument overload merges in double-click events and sorts
 * everything by time. The class also builds report codes from the selected role and works out the
 * overall time span of smoothed and heart-rate files. Every method is static, and no state is
 * shared between calls.
 */
package com.melnovio.cherohealth.consumer.protobuf;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.HistoryDiseaseVo;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.params.EcgTodayHistoryBean;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.melnovio.cherohealth.proto.HeartDataProto;
import com.melnovio.cherohealth.proto.SmoothedDataProto;
import com.valrovio.commonlib.model.MainRoleBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 报告数据存储控制类
 */
public class ReportController {
    public static final int SHORT_REPORT_TYPE=0;
    public static final int LONG_REPORT_TYPE=1;

    /**
     * 获取protoFile文件
     * @param roleId 角色id
     * @param type 文件类型
     * @param currentTime 时间点
     * @param dataType 查询的历史维度
     * @return protoFile文件列表
     */
    public static List<ProtoFile> getProtoFiles(String roleId, int type, long currentTime, int dataType) {
        //未指定时间点时取今日零点
        long time = currentTime == 0 ? TimeUtil.getTodayStartTime() : currentTime;
       // selectECGToday receives the resolved time, so a currentTime of 0 is never passed on to
       // the query.
       return ProtoFile.selectECGToday(time, roleId, type, dataType);
    }

    /**
     * 查询历史文件
     * @param roleId 角色ID
     * @param type 文件类型
     * @param date 历史时间
     * @param dataType 维度
     * @return 历史文件列表
     */
    public static List<ProtoFile> getProtoFilesForHistory(String roleId, int type, String date,int dataType) {
        // The date string is passed straight through, and ProtoFile.selectFilesForHistory decides
        // what format it must have.
        return ProtoFile.selectFilesForHistory(roleId, type, date,dataType);
    }

    /**
     * 将数据库文件路径转换为数据对象
     * @param files 文件列表
     * @return 数据对象列表
     */
    public static List<DetectDataProto.DetectData> getDetectProtos(List<ProtoFile> files) {
        // Always returns a list, which is empty for null or empty input. Missing, empty or
        // unparsable files are skipped, so the result can be shorter than files, and its order
        // follows files.
        List<DetectDataProto.DetectData> protoSets = new ArrayList<>();
        if (files != null && files.size() > 0) {
            for (ProtoFile protoFile : files) {
                DetectDataProto.DetectData set = ProtoBufUtil.revertDetectProto(protoFile.getFilePath());
                if (set != null) protoSets.add(set);
            }
        }
        return protoSets;
    }

    /**
     * Uses the same loop as getDetectProtos but parses each file as DoubleData, leaving out empty
     * or unparsable files.
     */
    private static List<DetectDataProto.DoubleData> getDoubleClickData(List<ProtoFile> files) {
        List<DetectDataProto.DoubleData> doubleSet = new ArrayList<>();
        if (files != null && files.size() > 0) {
            for (ProtoFile protoFile : files) {
                DetectDataProto.DoubleData set = ProtoBufUtil.revertDetectDoubleProto(protoFile.getFilePath());
                if (set != null) doubleSet.add(set);
            }
        }
        return doubleSet;
    }

    /**
     * 获取今日检测数据
     * @param roleId 角色id
     * @param currentTime 查询的时间起始点（零点）
     * @return 今日检测数据
     */
    public static List<DetectDataProto.DetectData> getDetectDataHistory(String roleId, long currentTime, int dataType) {
        // This overload selects files by time and dimension, while the other overload selects them
        // by date string.
        List<ProtoFile> files = getProtoFiles(roleId, ProtoFile.TYPE_DETECT, currentTime, dataType);
        return getDetectProtos(files);
    }
    /**
     * 获取历史检测数据
     * @param roleId 角色id
     * @param date 查询历史时间
     * @return 历史检测数据
     */
    public static List<DetectDataProto.DetectData> getDetectDataHistory(String roleId, String date) {
        //根据时间获取历史检测数据列表
        List<ProtoFile> files = ProtoFile.selectFileByFileType(date, ProtoFile.TYPE_DETECT, roleId);
        // Uses selectFileByFileType rather than selectFilesForHistory, so no dimension filter is
        // applied.
        return getDetectProtos(files);
    }

    /**
     * 获取双击事件列表
     * @param roleId 角色id
     * @param currentTime 查询事件起始点
     * @return 双击事件列表
     */
    public static List<DetectDataProto.DoubleData> getDoubleClickDataHistory(String roleId, long currentTime, int dataType) {
        // Reads the same TYPE_DETECT files as getDetectDataHistory but returns them parsed as
        // DoubleData.
        List<ProtoFile> files = getProtoFiles(roleId, ProtoFile.TYPE_DETECT, currentTime, dataType);
        return getDoubleClickData(files);
    }

    /**
     * 获取历史双击事件列表
     * @param roleId 角色id
     * @param date 查询历史时间
     * @return 历史双击事件列表
     */
    public static List<DetectDataProto.DoubleData> getDoubleClickDataHistory(String roleId, String date) {
        // Date-based twin of the overload above, choosing files with selectFileByFileType.
        List<ProtoFile> files = ProtoFile.selectFileByFileType(date, ProtoFile.TYPE_DETECT, roleId);
        return getDoubleClickData(files);
    }


    /**
     * 展示list
     */
    public static List<HistoryDiseaseVo> getDiseaseList(List<DetectDataProto.DetectData> protoSets) {
        // Returns null, not an empty list, when protoSets is null or empty. A non-empty input with
        // no recognized codes gives an empty list.
        if (protoSets != null && protoSets.size() > 0) {
            List<HistoryDiseaseVo> abnormalList = new ArrayList<>();
            for (DetectDataProto.DetectData data : protoSets) {
                for (DetectDataProto.BeatData abData : data.getDetectSetList()) {
                    HistoryDiseaseVo abnormalObject = new HistoryDiseaseVo();
                    // Each beat's time is an offset added to its set's startTime, so startTime
                    // 1000 and beat time 250 give 1250.
                    abnormalObject.setTime(data.getStartTime() + abData.getTime());
                    //时间
                    StringBuilder sb = new StringBuilder();
                    //病症
                    List<Integer> abnormalTempList = abData.getAbnormalbeatList();
                    for (int item : abnormalTempList) {
                        // mark records the length before the comma, so an unrecognized code can
                        // roll back the comma it just added. For codes [5, 99, 9], 5 adds the
                        // ventricular text, 99 adds a comma that setLength(mark) then removes, and
                        // 9 adds a comma and the atrial text.
                        int mark = sb.length();
                        if (sb.length() > 0) {
                            sb.append(",");
                        }
                        //异常类型编码转换为病症描述
                        switch (item) {
                            // Codes 50 and 63 map to the same tachycardia text, and codes 51 and
                            // 64 to the same bradycardia text, so one beat may repeat a
                            // description.
                            case 5:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_ventricular));
                                break;
                            case 9:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_atrial));
                                break;
                            case 50:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_tachycardia));
                                break;
                            case 51:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_bradycardia));
                                break;
                            case 52:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_cardiac));
                                break;
                            case 53:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_arrhythmia));
                                break;
                            case 54:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_ventricular_trigeminy));
                                break;
                            case 55:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_ventricular_bigeminy));
                                break;
                            case 56:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_paired_premature));
                                break;
                            case 57:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_fibrillation));
                                break;
                            case 58:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_flutter));
                                break;
                            case 62:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_arrest));
                                break;
                            case 63:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_tachycardia));
                                break;
                            case 64:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_bradycardia));
                                break;
                            case 65:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_atrial_trigeminy));
                                break;
                            case 66:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_atrial_bigeminy));
                                break;
                            case 67:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_paired_atrial));
                                break;
                            case 69:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_supraventricular));
                                break;
                            case 70:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_escape));
                                break;
                            case 72:
                                sb.append(MyApplication.getInstance().getString(R.string.illness_ventricular_tachycardia));
                                break;
                            default:
                                sb.setLength(mark);
                                break;
                        }
                    }
                    // A beat whose codes are all unrecognized leaves sb empty and produces no
                    // entry.
                    if (!sb.toString().equals("")) {
                        abnormalObject.setDiseaseStr(sb.toString());
                        abnormalList.add(abnormalObject);
                    }

                }
            }
            return abnormalList;
        }
        return null;
    }

    /**
     * 拼接双击事件数据
     */
    public static List<HistoryDiseaseVo> getDiseaseList(List<HistoryDiseaseVo> list, List<DetectDataProto.DetectData> detectSetList) {
        // detectSetList must not be null because the for-each loop dereferences it, while list may
        // be null.
        List<HistoryDiseaseVo> doubleData = new ArrayList<>();
        for (DetectDataProto.DetectData data : detectSetList) {
            for (DetectDataProto.DoubleData data1 : data.getDoubleSetList()) {
                HistoryDiseaseVo diseaseVo = new HistoryDiseaseVo();
                // Every double-click event gets the same fixed label, and its time is the set's
                // startTime plus the event offset.
                diseaseVo.setTime(data.getStartTime() + data1.getTime());
                diseaseVo.setDiseaseStr("拍拍事件");
                doubleData.add(diseaseVo);
            }
        }

        // The HashSet drops entries that HistoryDiseaseVo's equals and hashCode treat as the same,
        // and it loses the input order, which the sort below restores by time.
        Set<HistoryDiseaseVo> vos = new HashSet<>();
        if (list != null) {
            vos.addAll(list);
        }
        vos.addAll(doubleData);

        ArrayList<HistoryDiseaseVo> doubleVos = new ArrayList<>(vos);
        // The list is sorted ascending by time, and entries with equal times keep whatever order
        // the set produced.
        Collections.sort(doubleVos, (o1, o2) -> Long.compare(o1.getTime(), o2.getTime()));

        return doubleVos;
    }

    /**
     * 获取整型 list
     * @param str json字符串
     * @return 整型 list
     */
    public static List<Integer> getJsonIntegerList(String str) {
        List<Integer> moveList;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Integer>>() {
            }.getType();
            // Any exception during parsing gives an empty list, but Gson returns null for a null
            // string, so the result can be null.
            moveList = gson.fromJson(str, type);
        } catch (Exception e) {
            moveList = new ArrayList<>();
        }
        return moveList;
    }
    /**
     * 获取时间戳 list
     * @param str json字符串
     * @return 时间戳 list
     */
    public static List<Long> getJsonLongList(String str) {
        List<Long> list;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<Long>>() {
            }.getType();
            // Works like getJsonIntegerList but with Long elements, so millisecond timestamps
            // beyond the int range parse without overflow.
            list = gson.fromJson(str, type);
        } catch (Exception e) {
            list = new ArrayList<>();
        }
        return list;
    }


    //获取datas字符串
    public static List<String> getJsonStringList(String str) {
        List<String> datas;
        // Unlike the two Gson readers above, this method turns a null string into an empty list
        // before parsing.
        if (str == null)
            return new ArrayList<>();
        try {
            datas = GsonTools.changeGsonToList(str, String.class);
        } catch (Exception e) {
            datas = new ArrayList<>();
        }
        return datas;
    }

    /**
     * 获取报告编码
     * @param isLongReport 是否长报告
     * @param currentDate 开始时间
     * @return 报告编码
     */
    public static String getReportCode(boolean isLongReport, long currentDate) {
        // Returns null when no role is selected or when building the code throws.
        MainRoleBean bean = MyApplication.getInstance().getSelectRole();
        Date date = new Date(currentDate);
        String orderno;
        if (bean != null) {

            try {
                String userInfoId = MyApplication.getInstance().getSelectRole().getUserInfoId();
                if (isLongReport) {
                    // Long reports use day precision: "L" + "E" + yyyyMMdd + the last three
                    // characters of userInfoId, so userInfoId "u12345" gives a code ending in
                    // "345". A userInfoId shorter than three characters makes substring throw, and
                    // the catch turns that into null.
                    orderno = (isLongReport ? "L" : "S") + "E" + TimeUtil.getTimeFormat(date, "yyyyMMdd") +
                            userInfoId.substring(userInfoId.length() - 3);
                } else {
                    // Short reports start with "SE" and use second precision, so two short reports
                    // for one role in the same second get the same code.
                    orderno = (isLongReport ? "L" : "S") + "E" + TimeUtil.getTimeFormat(date, "yyyyMMddHHmmss") + userInfoId.substring(userInfoId.length() - 3);
                }
                return orderno;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    /**
     * @return 今天的历史存储表
     */
    public static EcgTodayHistoryBean getEcgHistory(List<ProtoFile> smooth, List<ProtoFile> heartFiles) {

        // Returns null only when both lists are null or empty, so one non-empty list is enough to
        // build a result.
        if ((smooth == null || smooth.size() == 0) && (heartFiles == null || heartFiles.isEmpty()))
            return null;
        // Null lists are replaced with empty ones so the loops below can run without checks.
        if (smooth == null) smooth = Collections.emptyList();
        if (heartFiles == null) heartFiles = Collections.emptyList();
        EcgTodayHistoryBean todayHistoryBean = new EcgTodayHistoryBean();

        SmoothedDataProto.SmoothedData smoothedData;
        HeartDataProto.EcgHeartRateData heartRateData;


        for (ProtoFile protoFile : smooth) {
            smoothedData = ProtoBufUtil.revertSmoothProto(protoFile.getFilePath());
            if (smoothedData == null) continue;
            // A start time of 0 means none has been taken yet, so the first parsed file sets it
            // and later files can only move it earlier.
            if (smoothedData.getStartTime() < todayHistoryBean.getStartTime() || todayHistoryBean.getStartTime() == 0) {
                todayHistoryBean.setStartTime(smoothedData.getStartTime());
            }
            if (smoothedData.getEndTime() > todayHistoryBean.getEndTime()) {
                todayHistoryBean.setEndTime(smoothedData.getEndTime());
            }
        }
        // Heart-rate files widen the same span, so smoothed data from 100 to 200 and heart-rate
        // data from 50 to 150 give start 50 and end 200.
        for (ProtoFile protoFile : heartFiles) {
            heartRateData = ProtoBufUtil.revertReportHeartRateProto(protoFile.getFilePath());
            if (heartRateData == null) continue;
            if (heartRateData.getStartTime() < todayHistoryBean.getStartTime() || todayHistoryBean.getStartTime() == 0) {
                todayHistoryBean.setStartTime(heartRateData.getStartTime());
            }
            if (heartRateData.getEndTime() > todayHistoryBean.getEndTime()) {
                todayHistoryBean.setEndTime(heartRateData.getEndTime());
            }
        }
        // If every file fails to parse, the bean still comes back with its times as constructed
        // and an empty detect result.
        todayHistoryBean.setDetectResult("");

        return todayHistoryBean;
    }
}
