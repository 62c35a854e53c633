package com.melnovio.cherohealth.consumer.bean;

/**
 * One patch device bound to the user (device records list). No caller reads its fields yet.
 */
public class DeviceRecordsBean {
}
