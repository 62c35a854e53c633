/*
 * Receiver of every SDK message that ChMeasureController forwards after its scan handling.
 */
package com.altelio.cherohealth.monitor.controller;

import android.os.Message;

public interface IMeasureListener {
    void onMessage(Message msg);
}
