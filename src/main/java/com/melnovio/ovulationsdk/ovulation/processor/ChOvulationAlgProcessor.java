/*
 * Thin adapter over the native ovulation library's static wrapper: each method forwards one call,
 * turning some millisecond times into the seconds the library takes and, for event recording,
 * allocating the records the library fills in. The two status queries return the same objects they
 * were given, now filled, so callers may use either reference.
 */
package com.melnovio.ovulationsdk.ovulation.processor;

import com.melnovio.ovulationsdk.ovulation.model.MenstruationTabModel;
import com.example.libbbtalg.libOvulationDefine;
import com.example.libbbtalg.libOvulationPredictWrapper;

public class ChOvulationAlgProcessor {

    /**
     * 排卵算法初始化
     *
     * @param userInfoId 用户信息ID
     * @param init_info
     * @return 错误码
     */
    public int initOvulationAlg(int userInfoId, libOvulationDefine.INIT_INFO init_info) {
        // The current time is sent in seconds as the library's notion of now.
        return libOvulationPredictWrapper.initOvulationAlg(userInfoId, init_info, System.currentTimeMillis() / 1000);
    }

    /**
     * 查询某一天的排卵状态
     *
     * @param userInfoId
     * @param day_info
     * @param day 时间 毫秒
     * @参见 OVULATION_DAY_INFO
     */
    public libOvulationDefine.OVULATION_DAY_INFO inquiryOvulationDayStatus(int userInfoId, libOvulationDefine.OVULATION_DAY_INFO day_info, long day) {
        // day arrives in milliseconds and is sent as seconds; day_info is filled in place.
        libOvulationPredictWrapper.inquiryOvulationDayStatus(userInfoId, day / 1000, day_info);
        return day_info;
    }


    /**
     * 查询排卵状态
     *
     * @param userInfoId
     * @param dayTime     起始时间
     * @param len         天数
     * @param dayInfoList
     */
    public libOvulationDefine.OVULATION_DAY_INFO[] inquiryOvulationPeroidStatus(int userInfoId, long dayTime, int len, libOvulationDefine.OVULATION_DAY_INFO[] dayInfoList) {
        // dayTime goes through unchanged, without the division by 1000 the single-day query
        // applies.
        libOvulationPredictWrapper.inquiryOvulationPeroidStatus(userInfoId, dayTime, len, dayInfoList);
        return dayInfoList;
    }


    /**
     * 夜晚温度解析
     *
     * @param userInfoId
     * @param body_temp
     * @param out_body_temp
     *         @returns 1夜晚温度解析成功，2模型更新成功
     *         BODY_TEMP* out_body_temp 计算的温度
     */
    public int analysisNightTemp(int userInfoId, libOvulationDefine.BODY_TEMP body_temp, libOvulationDefine.BODY_TEMP out_body_temp) {
        return libOvulationPredictWrapper.analysisNightTemp(userInfoId, body_temp, out_body_temp);
    }

    /**
     * 记录事件活动
     *
     * @param userInfoId
     * @param related_info
     * @returns MenstruationTabModel 经期信息
     */
    public MenstruationTabModel recordRelatedInfo(int userInfoId, libOvulationDefine.RELATED_INFO related_info) {
        long today = System.currentTimeMillis() / 1000;
        // Out parameter: the library writes the count of filled days into element 0.
        int[] len = {0};
        // Room for 90 days (90 * 1) is prepared, each entry a fresh inner-class instance made
        // through the wrapper's shared define object, so the library has objects to write into.
        libOvulationDefine.OVULATION_DAY_INFO[] day_infos = new libOvulationDefine.OVULATION_DAY_INFO[90 * 1];
        for (int i = 0; i < 90 * 1; i++) {
            libOvulationDefine.OVULATION_DAY_INFO day_info = libOvulationPredictWrapper.glibOvulationDefine.new OVULATION_DAY_INFO();
            day_infos[i] = day_info;
        }
        // A false result yields null, so callers must check before use.
        if (libOvulationPredictWrapper.recordRelatedInfo(userInfoId, related_info, today, day_infos, len)) {
            return new MenstruationTabModel(day_infos, len);
        }
        return null;
    }


    /**
     * 算法恢复历史数据
     *
     * @param userInfoId
     * @param related_info
     */
    public void recoveryHistoryData(int userInfoId, libOvulationDefine.RELATED_INFO[] related_info) {
        long today = System.currentTimeMillis() / 1000;
        // The array's own length is sent as the count; a null array throws NullPointerException
        // here.
        libOvulationPredictWrapper.recoveryHistoryByDay(userInfoId, today, related_info, related_info.length);
    }


    /**
     * 算法恢复当天温度数据
     *
     * @param userInfoId
     * @param bodyTemps
     */
    public void recoverTodayTempData(int userInfoId, libOvulationDefine.BODY_TEMP[] bodyTemps, int length) {
        libOvulationPredictWrapper.recoverTodayTempData(userInfoId,bodyTemps,length);
    }

    public libOvulationDefine.MENSES_SHOW_SWITCH inquiryMensesSwitch(int userInfoId, long day, long length) {
        // day is passed as given while length is divided by 1000; for example a length of
        // 604,800,000 becomes 604,800.
        return libOvulationPredictWrapper.inquiryMensesSwitch(userInfoId,day,length/1000);
    }
}
