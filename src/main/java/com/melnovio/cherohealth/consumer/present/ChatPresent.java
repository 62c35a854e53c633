/*
 * Reads the stored chat history for one report and user from the local database through DBOperate
 * and passes it to ChatView; no network request is made.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.db.DBOperate;
import com.melnovio.cherohealth.consumer.db.table.ReportTable;
import com.melnovio.cherohealth.consumer.intefaceview.ChatView;

import java.util.List;

public class ChatPresent extends BasePresent<ChatView> {

    /**
     * 获取本地数据库 聊天记录数据
     * @param reportId 评估报告
     * @param usetId 用戶iD
     */
    public void getHistroyList(String reportId,String usetId) {

        try {
            List<ReportTable> list=new DBOperate().getReportTablesHistroy(reportId,usetId);
            // A null list from DBOperate is reported with a fixed failure message, while an empty
            // list counts as success and is passed on. Any exception is shown as its message.
            if(list==null){
                if (getView() != null)
                    getView().showMessage("获取聊天记录失败");
            }else{
                if (getView() != null)
                    getView().getHistroyList(list);
            }

        } catch (Exception e) {
            if (getView() != null)
                getView().showMessage(e.getMessage());
            e.printStackTrace();
        }
    }

}
