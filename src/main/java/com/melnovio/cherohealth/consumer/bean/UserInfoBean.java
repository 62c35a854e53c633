package com.melnovio.cherohealth.consumer.bean;

/**
 * The logged-in account (users/me). No caller reads its fields yet.
 */
public class UserInfoBean {
}
