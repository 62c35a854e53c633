/*
 * One popup menu entry; its public fields are set and read directly, with no accessors.
 */
package com.melnovio.cherohealth.consumer.bean;

import android.content.Intent;

public class PopupMenuItem {

    public String title;//文字
    public int imageId;//图标
    public Intent intent;//跳转意图
}
