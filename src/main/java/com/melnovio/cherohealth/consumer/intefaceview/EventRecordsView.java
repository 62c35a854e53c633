/*
 * Event record callbacks: the fetched list, no-argument signals that a create or an update
 * finished, the record that was deleted and an int result code.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.EventRecord;

import java.util.List;

public interface EventRecordsView extends BaseMvpView {
    void getRecord(List<EventRecord> records);

    void createRecord();

    void putRecord();

    void deleteRecord(EventRecord record);

    void getResult(int code);
}
