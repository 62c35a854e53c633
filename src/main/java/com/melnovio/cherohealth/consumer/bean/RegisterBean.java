package com.melnovio.cherohealth.consumer.bean;

/**
 * Reply content of a registration. No caller reads its fields yet.
 */
public class RegisterBean {
}
