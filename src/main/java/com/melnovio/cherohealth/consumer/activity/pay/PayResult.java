package com.melnovio.cherohealth.consumer.activity.pay;

import android.text.TextUtils;

/**
 * The result string of an Alipay PayTask, {@code resultStatus={9000};memo={...};result={...}},
 * split into its parts. resultStatus "9000" means paid, "8000" still being confirmed; any other
 * value (or none) means not paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    /**
     * The text between "key={" and the "}" that ends the part (followed by ";" or the end), so a
     * value may itself hold braces: "result={{\"a\":1}}" gives {"a":1}. Null when the key is
     * missing.
     */
    private static String valueOf(String raw, String key) {
        String prefix = key + "={";
        int start = -1;
        // The key must open a part: at the start or right after ";".
        for (int i = raw.indexOf(prefix); i >= 0; i = raw.indexOf(prefix, i + 1)) {
            if (i == 0 || raw.charAt(i - 1) == ';') {
                start = i + prefix.length();
                break;
            }
        }
        if (start < 0) {
            return null;
        }
        int end = raw.indexOf("};", start);
        if (end < 0) {
            end = raw.lastIndexOf('}');
        }
        return end < start ? null : raw.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
