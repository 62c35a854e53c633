/*
 * Receives the stored ReportTable rows that make up the chat history.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.db.table.ReportTable;

import java.util.List;

public interface ChatView extends BaseMvpView {
    void getHistroyList(List<ReportTable> histroyList);
}
