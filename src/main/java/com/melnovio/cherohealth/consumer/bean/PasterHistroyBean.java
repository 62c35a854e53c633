package com.melnovio.cherohealth.consumer.bean;

/**
 * One entry of the patch history list. No caller reads its fields yet.
 */
public class PasterHistroyBean {
}
