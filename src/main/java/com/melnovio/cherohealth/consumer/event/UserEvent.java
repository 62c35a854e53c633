package com.melnovio.cherohealth.consumer.event;

/**
 * 用户信息变更event
 */
public class UserEvent {
}
