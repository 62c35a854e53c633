package com.melnovio.cherohealth.consumer.bean;

/**
 * One entry of the account bill flow (users/me account list). No caller reads its fields yet.
 */
public class AccountBean {
}
