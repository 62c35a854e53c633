package com.melnovio.cherohealth.consumer.service;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The app's firmware update service (Nordic DFU), started by FirmwareDialog. Tapping its
 * notification opens NotificationActivity, which closes at once and so brings the app back.
 */
public class DfuService extends DfuBaseService {

    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return NotificationActivity.class;
    }
}
