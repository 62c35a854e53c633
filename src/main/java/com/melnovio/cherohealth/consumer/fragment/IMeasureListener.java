/*
 * Single-method callback that passes an android.os.Message to its implementer.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.os.Message;

public interface IMeasureListener {
    void onMessage(Message msg);
}
