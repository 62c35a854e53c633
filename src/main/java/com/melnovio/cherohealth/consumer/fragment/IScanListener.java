/*
 * Callback for a scan's lifecycle: start and stop notices, results as Message objects, and failure
 * with an integer error code.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.os.Message;

public interface IScanListener {
    void onScanResult(Message message);

    void onScanFail(int errorCode);

    void onScanStart();

    void onScanStop();
}
