/*
 * Holds one page of report records: the total count, the page number, and a list of rows entries.
 * Each entry has a date, report type, id, state, and start and end times stored as strings.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.io.Serializable;
import java.util.List;

public class ReportRecordBean implements Serializable {
    private Integer total;
    private Integer page;
    /**
     * Public as well as reachable through getRows, so callers can read or replace the list either
     * way.
     */
    public List<rows> rows;

    /**
     * total is an Integer unboxed here, so calling this before total is set throws
     * NullPointerException. getPage behaves the same way.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<rows> getRows() {
        return rows;
    }

    public void setRows(List<rows> rows) {
        this.rows = rows;
    }


    /**
     * The nested class is named rows, the same as the outer field; Java keeps type names and field
     * names apart.
     */
    public static class rows {
        private String date;
        private Integer reportType;
        private String reportId;
        private String reportState;
        private String startTime;
        private String endTime;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Unboxes reportType, which throws NullPointerException while it is null.
         */
        public int getReportType() {
            return reportType;
        }

        public void setReportType(int reportType) {
            this.reportType = reportType;
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getReportState() {
            return reportState;
        }

        public void setReportState(String reportState) {
            this.reportState = reportState;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

    }

}
