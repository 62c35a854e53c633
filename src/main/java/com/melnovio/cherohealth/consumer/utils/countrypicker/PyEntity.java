/*
 * Contract for items that can report their own pinyin string.
 */
package com.melnovio.cherohealth.consumer.utils.countrypicker;

public interface PyEntity {

    String getPinyin();

}
