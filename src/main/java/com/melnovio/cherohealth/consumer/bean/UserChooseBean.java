package com.melnovio.cherohealth.consumer.bean;

/**
 * Reply content of the role list request. No caller reads its fields yet.
 */
public class UserChooseBean {
}
