/*
 * Callbacks for ECG output carried in the SDK's model types: raw samples, heart rate, detection
 * results, acc data and acc status info, signal level and smoothed data. It also reports whether
 * the start and stop commands succeeded.
 */
package com.melnovio.cherohealth.consumer.datacontroller.ecg;

import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChEcgAccData;
import com.melnovio.cherosdk.ecg.model.ChEcgOriginData;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.libecg.ACCStatusInfo;

public interface IEcgDataListener {
    void onOriginRaw(final ChEcgOriginData raw);
    void onHeartRate(final ChHeartRate ecgHr);
    void onEcgResult(final ChDetectionResult result);
    void onAcc(final ChEcgAccData acc);
    void onSignal(final int sign);
    void onSmoothedData(final ChEcgSmoothedData smooth);
    void onAccInfo(final ACCStatusInfo info);

    void onStartCmdFinshed(boolean status);
    void onStopCmdFinished(boolean status);
}
