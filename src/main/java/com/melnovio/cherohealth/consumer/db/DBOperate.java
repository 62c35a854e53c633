/*
 * Wrapper over the SQLite database handed out by DbManager, offering generic and table-specific
 * reads and writes. query, insert and uptate map between columns and an object's declared fields
 * by matching names, and treat every value as a String. getReportTablesHistroy and getNickName
 * read named report and nickname columns. The handle is fetched once in the constructor and shared
 * by all calls.
 */
package com.melnovio.cherohealth.consumer.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.melnovio.cherohealth.consumer.db.table.ReportTable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 数据库基本操作
 *
 *
 */

public class DBOperate {

    private SQLiteDatabase db;
    private DbManager manager;

    public DBOperate(){
        manager = DbManager.newInstances();
        db = manager.getDataBase();

    }

    /**
     * Builds the WHERE clause from one or two column names, each bound to the matching entry of
     * para, so para needs as many entries as names. For example, names {"currentroleid","otherId"}
     * gives "currentroleid=? and otherId=?". An empty names array returns null rather than an
     * empty list.
     */
    public <T> ArrayList<T> query(String tabbleName, Class<T> item, String[] names, String[] para){
        ArrayList<T> values = new ArrayList<>();
        Cursor cursor = null;
        if(names.length == 0){
            return null;
        }

        if(1 == names.length){
            cursor = db.query(tabbleName,null,names[0]+" = ?",para,null,null,null,null);
        }else if(2 == names.length){
            cursor = db.query(tabbleName,null,names[0]+"=? and "+names[1] + "=?",para,null,null,null,null);
        }

        if( cursor.moveToFirst()) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                try {
                    // The class needs an accessible no-argument constructor. A reflection
                    // exception anywhere in a row drops that whole row, because values.add is then
                    // skipped.
                    T vt = item.newInstance();

                    for(int j=0;j<cursor.getColumnCount();j++) {
                        String value;
                        String content = cursor.getColumnName(j);
                        Log.d("ceshi","content:"+content);
                        // The row id is never copied into the object.
                        if("_id".equals(content)){
                            continue;
                        }

                        if(null ==item.getDeclaredField(content)){
                            continue;
                        }

                        value= cursor.getString(j);
                        Field field = item.getDeclaredField(content);
                        field.setAccessible(true);
                        // SQL NULL is stored as an empty string, so fields filled from a row never
                        // receive null.
                        if(null == value){
                            value = "";
                        }

                        field.set(vt, value);
                        field.setAccessible(false);
                    }

                    values.add(vt);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        }

        cursor.close();
        return values;
    }

    /**
     * Returns the rows matching both ids, in the database's own order, or an empty list. _id,
     * reportType and rangeType are not copied into the ReportTable.
     */
    public List<ReportTable> getReportTablesHistroy(String currentId,String otherId){
        List<ReportTable> reportTables = new ArrayList<>();
        Cursor cursor = db.query(DBConfig.TABLE_REPORT,null,DBConfig.Report.REPORT_CURRENT_ID+"=? and "+DBConfig.Report.REPORT_OTHER_ID+"=?",new String[]{currentId,otherId},null,null,null,null);
        if(cursor!=null && cursor.getCount()>0){
            while (cursor.moveToNext()){
                ReportTable table = new ReportTable();
                table.setCurrentroleid(cursor.getString(cursor.getColumnIndex(DBConfig.Report.REPORT_CURRENT_ID)));
                table.setFileName(cursor.getString(cursor.getColumnIndex(DBConfig.Report.REPORT_FILE_NAME)));
                table.setOtherId(cursor.getString(cursor.getColumnIndex(DBConfig.Report.REPORT_OTHER_ID)));
                table.setCreateTime(cursor.getString(cursor.getColumnIndex(DBConfig.Report.REPORT_CREATE_TIEM)));
                table.setFileId(cursor.getString(cursor.getColumnIndex(DBConfig.Report.REPORT_FILE_ID)));
                table.setFileTime(cursor.getString(cursor.getColumnIndex(DBConfig.Report.REPROT_FILE_TIME)));
                table.setFileType(cursor.getString(cursor.getColumnIndex(DBConfig.Report.REPORT_FIEL_TYPE)));

                reportTables.add(table);
            }
        }
        if(cursor!=null){
            cursor.close();
        }
        return reportTables;
    }


    public String getNickName(String currentId,String otherId){
        String nickName="";
        long time = 0;
        Cursor cursor = db.query(DBConfig.TABLE_NICKNAME,null, DBConfig.NickName.NICKNAME_SELECT_ID+"=? and "+DBConfig.NickName.NICKNAME_OTHER_ID+"=?",new String[]{currentId,otherId},null,null,null,null);
        try {
        // Keeps the name with the largest createTime, parsed as a long, and a tie keeps the
        // earlier row because the comparison is strict. For example, rows (A,100), (B,250),
        // (C,250) give B. With no rows the result is the empty string. A non-numeric createTime
        // throws NumberFormatException, and the finally block still closes the cursor.
        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToFirst();
            nickName = cursor.getString(cursor.getColumnIndex(DBConfig.NickName.NICKNAME_NAME));
            time =   Long.parseLong(cursor.getString(cursor.getColumnIndex(DBConfig.NickName.NICKNAME_CREATE_TIEM)));

            while (cursor.moveToNext()){
                String name = cursor.getString(cursor.getColumnIndex(DBConfig.NickName.NICKNAME_NAME));
                long onedayTime = Long.parseLong(cursor.getString(cursor.getColumnIndex(DBConfig.NickName.NICKNAME_CREATE_TIEM)));
                if(time < onedayTime){
                   nickName = name;
                   time = onedayTime;
                }
            }
        }
        } finally {
            if(cursor!=null){
                cursor.close();
            }
        }

        return nickName;
    }

    /***
     * 插入 成功返回id ，失败- 1
     */
    public long insert(String tableName, Object item){
        // Every declared field of the runtime class becomes a column of the same name, so all
        // fields must be Strings named after columns of the table. A non-String field throws
        // ClassCastException, which is not caught here.
        Field[] fields = item.getClass().getDeclaredFields();
        ContentValues values = new ContentValues();
        for(Field field:fields){
            try {
                field.setAccessible(true);
                String content = (String) field.get(item);
                values.put(field.getName(), content);

                Log.d("ceshi","content:"+content);
                Log.d("ceshi","content:"+field.getName() );

                field.setAccessible(false);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // SQLiteDatabase.insert returns the new row id, or -1 on error.
        return db.insert(tableName, null, values);
    }


    /**
     * 删除备注
     * @param currentId
     * @param otherId
     */
    public void deleteNickName(String currentId,String otherId){
        // Removes every nickname row for this pair of ids, not just the newest one.
        db.delete(DBConfig.TABLE_NICKNAME,DBConfig.NickName.NICKNAME_SELECT_ID+"=? and "+DBConfig.NickName.NICKNAME_OTHER_ID+"=?",new String[]{currentId,otherId});
    }


    public void delete(String tableName,String key,String value){
        // key is concatenated into the SQL, so it must be a column name; only value is bound as a
        // parameter.
        db.delete(tableName,key+"=?",new String[]{value});
    }

    /**
     * Overwrites every column named after a field of item, in all rows where key equals keyValue.
     * An IllegalAccessException aborts the method before anything is written.
     */
    public void uptate(String tableName,String key,String keyValue,Object item){
        try {
            Field[] fields = item.getClass().getDeclaredFields();
            ContentValues values = new ContentValues();
            for(Field field:fields){

                field.setAccessible(true);
                String content = (String) field.get(item);
                values.put(field.getName(), content);

                field.setAccessible(false);

            }

            db.update(tableName,values,key+"=?",new String[]{keyValue});

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
