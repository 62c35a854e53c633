/*
 * Comparator that orders EventRecord objects by incidentTime alone; the swapped parameter names
 * give descending order, and equal times compare as equal.
 */
package com.melnovio.cherohealth.consumer.bean;

import java.util.Comparator;

public class EventRecordOrder implements Comparator<EventRecord> {
    // 按发作时间从新到旧排序
    @Override
    public int compare(EventRecord o2,EventRecord o1) {
        return Long.compare(o1.incidentTime, o2.incidentTime);
    }
}
