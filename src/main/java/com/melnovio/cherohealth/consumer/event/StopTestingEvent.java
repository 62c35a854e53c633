package com.melnovio.cherohealth.consumer.event;

/**
 * 停止测试页面
 */

public class StopTestingEvent {

}
