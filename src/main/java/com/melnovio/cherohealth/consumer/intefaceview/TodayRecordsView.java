/*
 * Generic over the record type T: a list of T is delivered on a date change, and a single T on a
 * delete.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;

import java.util.List;

public interface TodayRecordsView<T> extends BaseMvpView {

    void notifyChangeDate(List<T> records);

    void notifyDelete(T t);

}
