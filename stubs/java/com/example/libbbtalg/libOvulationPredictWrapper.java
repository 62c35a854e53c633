/* Stand-in for the closed ovulation / basal body temperature algorithm libbbtalg (com.example.libbbtalg, vendor binary, not served): only what this app calls. */
package com.example.libbbtalg;

/**
 * Plain stand-in with no prediction model: initialisation succeeds (0), inquiries give no status
 * (a period's days get only their dates), a night temperature is not analysed (0),
 * recorded information gives no menstruation table (false) and the menses switch stays hidden.
 */
public class libOvulationPredictWrapper {

    /** Outer instance for creating the inner structs: {@code glibOvulationDefine.new BODY_TEMP()}. */
    public static libOvulationDefine glibOvulationDefine = new libOvulationDefine();

    public static int initOvulationAlg(int userId, libOvulationDefine.INIT_INFO initInfo, long now) {
        return 0;
    }

    public static void inquiryOvulationDayStatus(int userId, long day, libOvulationDefine.OVULATION_DAY_INFO dayInfo) {
    }

    /** Dates the len days from startDay (seconds) one day apart; no prediction. */
    public static void inquiryOvulationPeroidStatus(int userId, long startDay, int len, libOvulationDefine.OVULATION_DAY_INFO[] dayInfos) {
        for (int i = 0; i < len && i < dayInfos.length; i++) {
            dayInfos[i].tempTimeStamp = startDay + i * 24 * 60 * 60L;
        }
    }

    /**
     * @return 1 night temperature analysed, 2 model updated; the stand-in analyses nothing (0)
     */
    public static int analysisNightTemp(int userId, libOvulationDefine.BODY_TEMP bodyTemp, libOvulationDefine.BODY_TEMP outBodyTemp) {
        return 0;
    }

    public static boolean recordRelatedInfo(int userId, libOvulationDefine.RELATED_INFO relatedInfo, long today,
                                            libOvulationDefine.OVULATION_DAY_INFO[] dayInfos, int[] len) {
        return false;
    }

    public static void recoveryHistoryByDay(int userId, long today, libOvulationDefine.RELATED_INFO[] relatedInfos, int len) {
    }

    public static void recoverTodayTempData(int userId, libOvulationDefine.BODY_TEMP[] bodyTemps, int len) {
    }

    public static libOvulationDefine.MENSES_SHOW_SWITCH inquiryMensesSwitch(int userId, long day, long length) {
        return libOvulationDefine.MENSES_SHOW_SWITCH.MENSES_SWITCH_HIDE;
    }
}
