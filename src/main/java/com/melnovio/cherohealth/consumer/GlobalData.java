package com.melnovio.cherohealth.consumer;

import com.google.gson.Gson;
import com.melnovio.cherosdk.bluetooth.ChScanResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide data shared by the Flutter bridge: the devices found by the last scan, by pid, and
 * one Gson for the JSON that crosses the bridge.
 */
public class GlobalData {

    private static final GlobalData sInstance = new GlobalData();

    public final Map<String, ChScanResult> scanResultMap = new ConcurrentHashMap<>();
    public final Gson globalGson = new Gson();

    private GlobalData() {
    }

    public static GlobalData getInstance() {
        return sInstance;
    }
}
