/*
 * Finishes as soon as it is created and shows no content of its own.
 */
package com.melnovio.cherohealth.consumer.service;

import android.app.Activity;
import android.os.Bundle;

public class NotificationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
