/* Stand-in for the closed ovulation / basal body temperature algorithm libbbtalg (com.example.libbbtalg, vendor binary, not served): only what this app calls. */
package com.example.libbbtalg;

/**
 * Plain stand-in with no temperature model: initialisation keeps the user's start values (0),
 * inquiries give each day its date and the calendar method's reckoning from those values (cycle
 * day, days to ovulation, status), a night temperature is not analysed (0), recorded information
 * gives no menstruation table (false) and the menses switch stays hidden.
 */
public class libOvulationPredictWrapper {

    /** Outer instance for creating the inner structs: {@code glibOvulationDefine.new BODY_TEMP()}. */
    public static libOvulationDefine glibOvulationDefine = new libOvulationDefine();

    private static final long DAY = 24 * 60 * 60L;
    private static final java.util.Map<Integer, libOvulationDefine.INIT_INFO> initInfos = new java.util.HashMap<>();

    public static int initOvulationAlg(int userId, libOvulationDefine.INIT_INFO initInfo, long now) {
        initInfos.put(userId, initInfo);
        return 0;
    }

    public static void inquiryOvulationDayStatus(int userId, long day, libOvulationDefine.OVULATION_DAY_INFO dayInfo) {
        reckon(userId, day, dayInfo);
    }

    /** The len days from startDay (seconds) one day apart. */
    public static void inquiryOvulationPeroidStatus(int userId, long startDay, int len, libOvulationDefine.OVULATION_DAY_INFO[] dayInfos) {
        for (int i = 0; i < len && i < dayInfos.length; i++) {
            reckon(userId, startDay + i * DAY, dayInfos[i]);
        }
    }

    /**
     * Calendar method from the last period (cycles repeat before and after it): dayNum counts from 0
     * on a period's first day; ovulation falls 14 days before the next period; the fertile window
     * runs from 5 days before it to 4 days after (not into the period); the other days are safe.
     */
    private static void reckon(int userId, long day, libOvulationDefine.OVULATION_DAY_INFO dayInfo) {
        dayInfo.tempTimeStamp = day;
        libOvulationDefine.INIT_INFO init = initInfos.get(userId);
        if (init == null || init.cycleLen <= 0) {
            return;
        }
        int cycleDay = (int) (((localDay(day) - localDay(init.lastMensesDay)) % init.cycleLen + init.cycleLen) % init.cycleLen);
        int ovulation = init.cycleLen - 14;
        int easyBegin = Math.max(ovulation - 5, init.mensesLen);
        dayInfo.dayNum = cycleDay;
        dayInfo.day2Ovulate = ((ovulation - cycleDay) % init.cycleLen + init.cycleLen) % init.cycleLen;
        if (cycleDay == 0) {
            dayInfo.status = libOvulationDefine.OVULATION_STATUS.MENSES_BEGIN;
        } else if (cycleDay < init.mensesLen - 1) {
            dayInfo.status = libOvulationDefine.OVULATION_STATUS.MENSES_PERIOD;
        } else if (cycleDay == init.mensesLen - 1) {
            dayInfo.status = libOvulationDefine.OVULATION_STATUS.MENSES_END;
        } else if (cycleDay == ovulation) {
            dayInfo.status = libOvulationDefine.OVULATION_STATUS.OVULATION_DAY;
        } else if (cycleDay == easyBegin) {
            dayInfo.status = libOvulationDefine.OVULATION_STATUS.EASY_BEGIN;
        } else if (cycleDay == ovulation + 4) {
            dayInfo.status = libOvulationDefine.OVULATION_STATUS.EASY_END;
        } else if (cycleDay > easyBegin && cycleDay < ovulation + 4) {
            dayInfo.status = libOvulationDefine.OVULATION_STATUS.EASY_PERIOD;
        } else {
            dayInfo.status = libOvulationDefine.OVULATION_STATUS.HARD_PERIOD;
        }
    }

    /** Days since 1970-01-01 in the local time zone of a time in seconds. */
    private static long localDay(long seconds) {
        return (seconds * 1000L + java.util.TimeZone.getDefault().getOffset(seconds * 1000L)) / (DAY * 1000L);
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
