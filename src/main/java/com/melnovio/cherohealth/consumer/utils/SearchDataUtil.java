/*
 * Offers a single static method, getData, whose body is empty, so calls do nothing.
 */
package com.melnovio.cherohealth.consumer.utils;

public class SearchDataUtil {

    public static void getData(String productJson,String userId,final String times) {
    }
}
