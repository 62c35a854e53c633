/*
 * Declares an empty class with no fields or methods.
 */
package com.melnovio.cherohealth.consumer.bean;

public class ResePasswordBean {
}
