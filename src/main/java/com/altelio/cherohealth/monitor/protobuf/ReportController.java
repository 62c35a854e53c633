/*
 * Builds a report code from a time and a role id. The code is "LE" plus yyyyMMdd when auto is set,
 * or "SE" plus yyyyMMddHHmmss otherwise, followed by the role id's last three characters (role id
 * "abc4567" gives "567"). Any exception, such as from a null role id or one shorter than three
 * characters, is printed and null is returned.
 */
package com.altelio.cherohealth.monitor.protobuf;

import com.altelio.cherohealth.monitor.utils.TimeUtils;

import java.util.Date;

public class ReportController {
    static String getReportCode(boolean auto, long time, String roleId) {
        Date date = new Date(time);
        if (auto) {
            try {
                return (auto ? "L" : "S") + "E" + TimeUtils.getTimeFormat(date, "yyyyMMdd") + roleId.substring(roleId.length() - 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                return (auto ? "L" : "S") + "E" + TimeUtils.getTimeFormat(date, "yyyyMMddHHmmss") + roleId.substring(roleId.length() - 3);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
