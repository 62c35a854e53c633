package com.melnovio.libecg;

/**
 * Receives the results of {@link LibECG#requestECGAnalysis} and {@link LibECG#requestACCAnalysis}
 * for channel id. The calls are made on the thread that feeds the samples.
 */
public interface LibECGCallback {
    void smoothedDataReceived(int id, int smoothedData, int reserved);

    void ecgResultsReceived(int id, int type, AnalysisECGResult result);

    void heartRateReceived(int id, HeartRate heartRate);

    void fatigueStateReceived(int id, int state);

    void edrReceived(int id, int type, int length, int[] data);

    void respInfoReceived(int id, int type, RespiratoryInfo respInfo);

    void cpcInfoReceived(int id, CPCInfo cpcInfo);

    void accReportReceived(int id, ACCStatusInfo accStatusInfo);

    void accIntensityReceived(int id, int intensity);

    void accCalibrationInfoReceived(int id, int position, int coeff0, int coeff1, int coeff2);
}
