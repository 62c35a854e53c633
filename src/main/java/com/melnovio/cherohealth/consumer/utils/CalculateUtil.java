/*
 * Splits a month into Monday-to-Sunday weeks, each given as two-digit day-of-month strings. The
 * weekday of the 1st, found by getWeekOfDate, fixes where the first week starts, and each later
 * week begins the day after the previous one ends. At most four weeks come out. A final week that
 * runs past the month's end is dropped, and for the current month only weeks whose last day has
 * been reached are kept. getMonthOfDay separately returns a month's day count using the same
 * Calendar setup.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.bean.CalculateBean;
import com.melnovio.cherohealth.consumer.bean.DateBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalculateUtil {

    /**
     * Names start at Sunday so that Calendar.DAY_OF_WEEK minus one indexes them. They must match
     * the string cases in the switch below exactly.
     */
    private static String weekDays[] = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
    /**
     * 计算某个月有几周
     */
    public static List<CalculateBean> calculateTheNumberOfWeeksPerMonth(int currentYear,int currentMonth,int currentDay) {
        SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthSdf = new SimpleDateFormat("MM");
        SimpleDateFormat daySdf = new SimpleDateFormat("dd");
        // Returns null when the requested year is later than the current one, or is the current
        // one and the requested month number is greater than the current month.
        if(Integer.parseInt(yearSdf.format(System.currentTimeMillis()))<currentYear
                || (Integer.parseInt(yearSdf.format(System.currentTimeMillis()))==currentYear && Integer.parseInt(monthSdf.format(System.currentTimeMillis()))<currentMonth)) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        // Setting the day to 1 stops a current day such as the 31st from rolling the calendar into
        // the next month when the target month is shorter, which would give the wrong maximum.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, currentYear);
        c.set(Calendar.MONTH, currentMonth-1);//Calendar的月份从0开始，需减一
        int maximum = c.getActualMaximum(Calendar.DAY_OF_MONTH);//获得当月最大天数
        // Integer division: 28 to 31 days all give 4, so at most four weeks are built, and days
        // after the fourth week (e.g. 29 to 31 when the 1st is a Monday) are never covered.
        int count = maximum/7;
        // The month is not zero-padded; getWeekOfDate still parses it because the dashes separate
        // the fields.
        String currentDate = currentYear + "-" + currentMonth + "-1";
        String weekOfDate = getWeekOfDate(currentDate);
        List<CalculateBean> calculateBeans = new ArrayList<>();
        // _newWeek holds the start day and _oldWeek the end day of the week being built, both as
        // two-digit strings that are reparsed at every step.
        String _oldWeek="";
        String _newWeek="";
        //计算每周的起始日期
        for (int i = 0; i < count; i++) {
            //判断每个月的第一天
            if (TextUtils.equals(weekOfDate, weekDays[1])) {  //星期一
                // When the 1st is a Monday, the weeks are 01-07, 08-14, 15-21 and 22-28.
                if (i == 0) {
                    _newWeek = "01";
                } else {
                    // The next start is the previous end plus one, zero-padded below 10, so an end
                    // of 07 gives 08. The end is then start plus six.
                    if(Integer.parseInt(_oldWeek)+1<10){
                        _newWeek = "0"+String.valueOf(Integer.parseInt(_oldWeek) + 1);
                    }else {
                        _newWeek = String.valueOf(Integer.parseInt(_oldWeek) + 1);
                    }
                }
                //如果第一天为星期一则，第一周从一号开始，到第一个周日结束，后面周都是从周一开始的
                if(Integer.parseInt(_newWeek)+6<10){
                    _oldWeek = "0"+String.valueOf(Integer.parseInt(_newWeek) + 6);
                }else {
                    _oldWeek = String.valueOf(Integer.parseInt(_newWeek) + 6);
                }
            } else {
                // weekOfDate always comes from weekDays, and Monday is handled above, so exactly
                // one of these six cases matches.
                int type = -1;
                switch (weekOfDate) {
                    case "星期二":
                        type = 0;
                        break;
                    case "星期三":
                        type = 1;
                        break;
                    case "星期四":
                        type = 2;
                        break;
                    case "星期五":
                        type = 3;
                        break;
                    case "星期六":
                        type = 4;
                        break;
                    case "星期日":
                        type = 5;
                        break;
                }
                switch (type) {
                    /**
                     第一天不是星期一时，第一周从第一个星期一开始，之后每周都从周一开始：

                     星期二 –> 第一周从07号开始

                     星期三–> 第一周从06号开始

                     星期四–> 第一周从05号开始

                     星期五–> 第一周从04号开始

                     星期六–> 第一周从03号开始

                     星期日–> 第一周从02号开始
                     */
                    case 0:
                        // A Tuesday start gives 07-13, 14-20, 21-27 and then 28-34, which the
                        // last-week check drops because 34 exceeds any month length.
                        if (i == 0) {
                            _newWeek = "07";
                        } else {
                            if(Integer.parseInt(_oldWeek)+1<10){
                                _newWeek = "0"+String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }else {
                                _newWeek = String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }
                        }
                        if(Integer.parseInt(_newWeek)+6<10){
                            _oldWeek = "0"+String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }else {
                            _oldWeek = String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }
                        break;
                    case 1:
                        if (i == 0) {
                            _newWeek = "06";
                        } else {
                            if(Integer.parseInt(_oldWeek)+1<10){
                                _newWeek = "0"+String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }else {
                                _newWeek = String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }
                        }
                        if(Integer.parseInt(_newWeek)+6<10){
                            _oldWeek = "0"+String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }else {
                            _oldWeek = String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }
                        break;
                    case 2:
                        if (i == 0) {
                            _newWeek = "05";
                        } else {
                            if(Integer.parseInt(_oldWeek)+1<10){
                                _newWeek = "0"+String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }else {
                                _newWeek = String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }
                        }
                        if(Integer.parseInt(_newWeek)+6<10){
                            _oldWeek = "0"+String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }else {
                            _oldWeek = String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }
                        break;
                    case 3:
                        if (i == 0) {
                            _newWeek = "04";
                        } else {
                            if(Integer.parseInt(_oldWeek)+1<10){
                                _newWeek = "0"+String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }else {
                                _newWeek = String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }
                        }
                        if(Integer.parseInt(_newWeek)+6<10){
                            _oldWeek = "0"+String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }else {
                            _oldWeek = String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }
                        break;
                    case 4:
                        if (i == 0) {
                            _newWeek = "03";
                        } else {
                            if(Integer.parseInt(_oldWeek)+1<10){
                                _newWeek = "0"+String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }else {
                                _newWeek = String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }
                        }
                        if(Integer.parseInt(_newWeek)+6<10){
                            _oldWeek = "0"+String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }else {
                            _oldWeek = String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }
                        break;
                    case 5:
                        // A Sunday start gives 02-08 through 23-29, which is kept in a 30- or
                        // 31-day month and dropped in a 28-day one.
                        if (i == 0) {
                            _newWeek = "02";
                        } else {
                            if(Integer.parseInt(_oldWeek)+1<10){
                                _newWeek = "0"+String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }else {
                                _newWeek = String.valueOf(Integer.parseInt(_oldWeek) + 1);
                            }
                        }
                        if(Integer.parseInt(_newWeek)+6<10){
                            _oldWeek = "0"+String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }else {
                            _oldWeek = String.valueOf(Integer.parseInt(_newWeek) + 6);
                        }
                        break;
                }
            }
            // For the current month, the first week whose end day is after today ends the list. If
            // that is the very first week, the result is null rather than empty. Example: today is
            // the 16th and the 1st is a Monday, so 01-07 and 08-14 are kept and 15-21 stops the
            // loop.
            if(Integer.parseInt(yearSdf.format(System.currentTimeMillis()))==currentYear
                    && Integer.parseInt(monthSdf.format(System.currentTimeMillis()))==currentMonth){
                if(i==0){
                    if(Integer.parseInt(daySdf.format(System.currentTimeMillis()))<Integer.parseInt(_newWeek)){
                        return null;
                    }
                    if(Integer.parseInt(daySdf.format(System.currentTimeMillis()))<Integer.parseInt(_oldWeek)){
                        return null;
                    }
                }else {
                    if(Integer.parseInt(daySdf.format(System.currentTimeMillis()))<Integer.parseInt(_newWeek)) {
                        return calculateBeans;
                    }
                    if(Integer.parseInt(daySdf.format(System.currentTimeMillis()))<Integer.parseInt(_oldWeek)){
                        return calculateBeans;
                    }
                }
            }
            // Only the last of the count weeks can overrun the month: the latest first start is
            // 07, so the third week ends at 27 at most.
            if(i==count-1){
                if(Integer.parseInt(_newWeek)>maximum){
                    return calculateBeans;
                }
                if(Integer.parseInt(_oldWeek)>maximum){
                    return calculateBeans;
                }
            }
            // Each entry carries its loop index and its start and end day strings.
            DateBean dateBean = new DateBean(_newWeek, _oldWeek);
            CalculateBean calculateBean = new CalculateBean(i, dateBean);
            calculateBeans.add(calculateBean);
        }
        return calculateBeans;
    }

    /**
     * 根据日期取得星期
     * @param date
     * @return
     */
    private static String getWeekOfDate(String date) {
        // The single-digit month from the caller still parses because dashes delimit the fields.
        // On a ParseException the calendar keeps the current time, so today's weekday comes back.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(formatter.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one maps it straight
        // onto weekDays.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    //查询一个月的天数
    public int getMonthOfDay(int select_year,int select_month) {
        // select_month is 1-based. Calendar.getInstance() keeps today's time; the day is set to 1
        // and the year and month are replaced.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, select_year);
        c.set(Calendar.MONTH, select_month - 1);
        // A leap-year February gives 29, other Februaries 28; day 1 is set first so the target
        // month cannot roll over into the next.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

}
