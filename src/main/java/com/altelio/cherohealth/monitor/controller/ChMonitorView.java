/*
 * Callbacks through which ChMonitorController pushes connection state, battery level and
 * temperature samples, each flagged preheat or not, to registered screens.
 */
package com.altelio.cherohealth.monitor.controller;

import com.melnovio.cherosdk.temp.model.ChTempData;

public interface ChMonitorView {
    void onTempData(ChTempData data, boolean bPreheat);
    void onTempRemindDialog(ChTempData data);
    void onBattery(int val);
    void onConnected();
    void onConnecting();
    void onDisconnected();
}
