package com.melnovio.cherohealth.consumer.result;

import com.melnovio.cherohealth.consumer.bean.EventRecordsBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;

import java.util.List;

/**
 * Reply of the day's event record list.
 */
public class GetEventSuccess extends ResponseBean<List<EventRecordsBean>> {
}
