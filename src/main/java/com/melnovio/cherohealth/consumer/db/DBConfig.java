/*
 * Names of the two local SQLite tables and their columns, used by DBOperate's report and nickname
 * queries. DBOperate's reflective insert, update and query match columns to object fields by name.
 * When those methods are used, these column strings must therefore equal the field names of the
 * stored objects.
 */
package com.melnovio.cherohealth.consumer.db;

/**
 *
 * 数据库中表名和字段
 *
 */

public class DBConfig {

    public static final String TABLE_NICKNAME = "nickname";
    public static final String TABLE_REPORT = "report";

    /**
     * 报告表
     */
    public static class Report{
        /**
         * DBOperate.query skips _id when it copies columns into objects.
         */
        public static final String REPORT_ID= "_id";
        public static final String REPORT_CURRENT_ID = "currentroleid";
        public static final String REPORT_OTHER_ID = "otherId";
        public static final String REPORT_FILE_ID = "fileId";
        public static final String REPORT_FILE_NAME = "fileName";
        public static final String REPORT_FIEL_TYPE = "fileType";
        public static final String REPROT_FILE_TIME = "fileTime";
        public static final String REPORT_CREATE_TIEM = "createTime";
        public static final String REPORT_REPOET_TYPE = "reportType";
        public static final String REPORT_RANGE_TYPE = "rangeType";
    }

    /**
     * 对方显示的备注名称，每个手机本地对应每个唯一的账号对应张唯一的账号都有备注称呼，
     */
    public static class NickName{
        public static final String NICKNAME_ID= "_id";
        public static final String NICKNAME_CREATE_TIEM = "createTime";
        public static final String NICKNAME_NAME = "nickName";
        public static final String NICKNAME_SELECT_ID = "currentId";
        public static final String NICKNAME_OTHER_ID = "otherId";
    }
}
