/* Stand-in for the Alipay SDK's PayTask (not served): payment never goes through; it answers "not paid". */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * pay() answers at once, without any payment UI, with the SDK's result string for a payment the
 * user did not complete: {@code resultStatus={6001};memo={...};result={}}. Only a test can make it
 * answer otherwise, through {@link #setResultForTest}.
 */
public class PayTask {

    /** The answer of a payment that was not made (6001: cancelled by the user). */
    private static final String NOT_PAID = "resultStatus={6001};memo={Alipay is not available in this build};result={}";

    private static volatile String testResult;

    public PayTask(Activity activity) {
    }

    /** Returns the result string; the order is never paid. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        String result = testResult;
        return result != null ? result : NOT_PAID;
    }

    /** For tests only: the string the next pay() calls return; null restores "not paid". */
    public static void setResultForTest(String result) {
        testResult = result;
    }
}
