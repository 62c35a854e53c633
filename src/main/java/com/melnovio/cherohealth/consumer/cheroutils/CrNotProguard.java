package com.melnovio.cherohealth.consumer.cheroutils;

/**
 * 这个接口的存在只是在proguard时保护继承类不要被混淆
 */
public interface CrNotProguard {
}
