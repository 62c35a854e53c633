/*
 * Wraps a native ECG and accelerometer analysis library behind static Java methods. Each method
 * checks the channel id, passes samples or buffers to the library, and turns the native int and
 * float output arrays into result objects. Per-channel counter arrays, indexed by channel id,
 * decide when periodic results are pulled from the library and pushed to the registered
 * LibECGCallback: heart rate, fatigue, EDR, respiration, CPC and accelerometer reports. The caller
 * registers that callback and runs LibECGInit before requestECGAnalysis or requestACCAnalysis,
 * because both invoke the callback without a null check. The sleep, HRV and template builders run
 * on demand and return null on failure.
 */
package com.melnovio.libecg;

import java.util.ArrayList;

public class LibECG {
    static {
        // This runs before the static field initializers below, which call the native
        // getMaxEcgChannel to size the counter arrays. Loading the library any later would make
        // class initialization fail with an unsatisfied link.
        System.loadLibrary("lib-ecg");
    }
    // native method begins -----------------------------------------------------------------------
    // native method for c language invoke
    public native static int nativeLibECGInit(int channelNum, int productID);
    public native static int nativeLibECGExit();
    public native static int nativeSetFilePath(String pagePath);
    public native static int nativeAnalyseEcgData(int id, byte[] input, int len);
    // public interface native method begins ------------------------------------------------------
    public native static void    setResampleParams(int id, int frequency);
    public native static String  getVersion();
    /**
     * requestECGAnalysis passes the previous call's lead state as leadChange, and reads the beat
     * fields back from output by slot index.
     */
    public native static int     analysisECG(int id, int ecg1, int ecg2, int leadChange, int leadState, int[] output);
    public native static short   analysisACC(int id, int accX, int accY, int accZ);
    public native static int     reSample(int id, float instantaneousHr, float []output);
    public native static int     appGetSmoothedData(int id, int[] output);
    public native static int     appGetHeartRate(int id, int[] output);
    public native static int     appGetFatigueState(int id);
    public native static int     getRRIEdrData(int id, int[] output);
    public native static int     getQRSaEdrData(int id, int[] output);
    public native static int     getQRSaRespiratoryInfo(int id, int[] output);
    public native static int     getRRIRespiratoryInfo(int id, int[] output);
    public native static int     getMaxEcgChannel();
    public native static int     setGlobalParam(int id, int[] globalParam);
    public native static int     accGetUserState(int id);
    public native static int     getProductID();
    public native static int     calcSleepReport(int id, short[] input1,short[] input2,short[] input3, int[] output1,short[] sleepStatesResult);
    public native static int     calcHrvReport(int id, int[] input1, float[] input2, int[] input3, short[] input4,int[] output1,float[] output2, float[] output3, int[] output4);
    public native static int     getCPCInfo(int id, int[] output);
    public native static int     getReportACC(int id, int[] output);
    public native static int     getBeatTemplateRate();
    public native static int     getMaxTemplates();
    public native static int     getTemplateInfo(int id, int index, int[] ecgTemplateInfo, int[] ecgTemplate);
    public native static boolean CalibrationACC(int id, int paramSet, int position, int accX, int accY, int accZ, int[] output);
    public native static int     calibrationSetAcc(int id, int stateIndex, int coeff0, int coeff1, int coeff2);
    // public interface native method ends --------------------------------------------------------
    // end of native method -----------------------------------------------------------------------

    public static LibECGCallback appCallback;
    public static RawDataCallback rawDataCallback;
    /**
     * Each array has one slot per channel, sized by the library's channel limit. All ten arrays
     * are indexed by channel id and are zeroed together by clearAllCounter.
     */
    public static int[] g_heartRateCounter = new int[getMaxEcgChannel()];
    public static int[] g_fatigueStateCounter = new int[getMaxEcgChannel()];
    public static int[] g_reportBeatStopCounter = new int[getMaxEcgChannel()];
    public static int[] g_edrCounter = new int[getMaxEcgChannel()];
    public static int[] g_respCounter = new int[getMaxEcgChannel()];
    public static int[] g_accCounter = new int[getMaxEcgChannel()];
    public static int[] g_accCalibrationCounter = new int[getMaxEcgChannel()];
    public static int[] g_accIntensityCounter = new int[getMaxEcgChannel()];
    /**
     * Holds the lead state of the previous ECG sample on each channel, so the next call can pass
     * it as the lead change.
     */
    public static int[] g_lastSignal = new int[getMaxEcgChannel()];
    /**
     * Holds the position in a 205-step cycle, advanced once per lead-off sample.
     */
    public static int[] g_wareTurnCnt = new int[getMaxEcgChannel()];

    /**
     * These are sample-count periods, not timers: each threshold is compared with a counter bumped
     * once per request call. With the default 512, heart rate is read every 512 ECG calls. The
     * value is shared by all channels.
     */
    public static int g_ecgFreqs = 512;
    public static int g_edrDataFreqs = 64;
    /**
     * Computed once at class load as 512 * 30 = 15360. setConfigParam recomputes it, since
     * changing g_ecgFreqs alone would leave this at the old value.
     */
    public static int g_respInfoFreqs = g_ecgFreqs * 30;
    public static int g_accFreqs = 32;
    /**
     * The ACC report runs every 32 ACC calls, intensity every 32 * 30 = 960 and the calibration
     * check every 32 * 10 = 320. setConfigParam does not change these.
     */
    public static int g_accInterval = g_accFreqs;
    public static int g_accCalibrationInterval = g_accFreqs * 10;
    /**
     * Counts analysisECG failures of all channels together, excluding the three codes skipped in
     * requestECGAnalysis.
     */
    public static long g_analyseErr = 0;

    /**
     * Resets the counters at index channelNum only, then returns the native init status unchanged.
     */
    public static int LibECGInit(int channelNum, int productID) {
        clearAllCounter(channelNum);
        return nativeLibECGInit(channelNum, productID);
    }

    public static int LibECGExit() {
        return nativeLibECGExit();
    }

    /**
     * Returns -4 for a null path, otherwise the native status.
     */
    public static int setFilePath(String pagePath) {
        if(pagePath == null) {
            return -4;
        }
        return nativeSetFilePath(pagePath);
    }

    /**
     * Returns -400 for an id at or past the channel limit and -4 for a null param. The new sample
     * rate is stored whatever status setGlobalParam returns, and it changes the report periods of
     * every channel. For example, hdSampleRate 256 gives heart rate every 256 calls and
     * respiration every 7680.
     */
    public static int setConfigParam(int id, ConfigParam param) {
        if(id >= getMaxEcgChannel()) {
            return -400;
        }
        if(param == null) {
            return -4;
        }
        int status = setGlobalParam(id, param.getElementsArray());
        g_ecgFreqs = param.hdSampleRate;
        g_respInfoFreqs = g_ecgFreqs * 30;
        return status;
    }

    /**
     * Replaces any earlier callback; a null callback returns -4 and keeps the old one.
     */
    public static int setLibECGCallBack(LibECGCallback callback) {
        if(callback == null) {
            return -4;
        }
        appCallback = callback;
        return 0;
    }

    public static int setRawDataCallback(RawDataCallback callback) {
        if(callback == null) {
            return -4;
        }
        rawDataCallback = callback;
        return 0;
    }

    /**
     * Returns -4 for an id at or past the channel limit and -11 for a null buffer. Otherwise len
     * is passed on unchecked against the buffer length.
     */
    public static int analyseEcgData(int id, byte[] input, int len) {
        if(id >= getMaxEcgChannel()) {
            System.out.println("LibECG analyseEcgData channel id = " + id + " error!");
            return -4;
        }
        if(null == input) {
            System.out.println("LibECG analyseEcgData input buffer null!");
            return -11;
        }
        return nativeAnalyseEcgData(id, input, len);
    }

    /**
     * Zeroes slot channelNum in all ten per-channel arrays. Every periodic report then restarts
     * its count, and the next ECG sample is analysed as following a lead state of 0.
     */
    public static void clearAllCounter(int channelNum) {
        g_heartRateCounter[channelNum] = 0;
        g_fatigueStateCounter[channelNum] = 0;
        g_respCounter[channelNum] = 0;
        g_edrCounter[channelNum] = 0;
        g_accCounter[channelNum] = 0;
        g_accCalibrationCounter[channelNum] = 0;
        g_accIntensityCounter[channelNum] = 0;
        g_lastSignal[channelNum] = 0;
        g_wareTurnCnt[channelNum] = 0;
        g_reportBeatStopCounter[channelNum] = 0;
    }

    /**
     * Returns null when the id is out of range, an input array is null, or calcSleepReport returns
     * nonzero. On success the report carries the five scalar results and the sleep-state buffer
     * filled by the native call.
     */
    public static SleepReport getSleepReport(int id, short[] sleepStatesInput, short[] cpcRateInput, short[]edrResultInput, SleepInfo sleepInfoInput) {
        if(id >= getMaxEcgChannel()) {
            System.out.println("LibECG getSleepReport channel id = " + id + " error!");
            return null;
        }
        if(sleepStatesInput == null || cpcRateInput == null || edrResultInput == null) {
            System.out.println("LibECG getSleepReport input buffer null!");
            return null;
        }

        // The sleep-state result buffer is sized to the EDR input length.
        SleepReport sleepReport = new SleepReport(edrResultInput.length);

        // The same int array carries three inputs in slots 0 to 2 and receives five outputs in
        // slots 0 to 4, so the inputs are overwritten. It has one slot per declared field of
        // SleepReport plus ten spare, which makes 16.
        int[] sleepInfoOutput = sleepReport.getElementsArray();
        sleepInfoOutput[0] = sleepInfoInput.cpcHypopnea;
        sleepInfoOutput[1] = sleepInfoInput.cpcApnea;
        sleepInfoOutput[2] = sleepInfoInput.bodyTntCount;
        int ret = calcSleepReport(id, sleepStatesInput, cpcRateInput, edrResultInput, sleepInfoOutput,sleepReport.sleepStatesResult);
        if(ret != 0) {
            return null;
        }else {
            sleepReport.score = sleepInfoOutput[0];
            sleepReport.inSleepLen = sleepInfoOutput[1];
            sleepReport.sleepEfficiency = sleepInfoOutput[2];
            sleepReport.AHI = sleepInfoOutput[3];
            sleepReport.sleepStatesDataLen = sleepInfoOutput[4];
        }
        return sleepReport;
    }

    /**
     * Checks the inputs, sizes the output buffers, runs calcHrvReport and copies fourteen float
     * results and two int lengths into an HrvReport. Returns null when the id is out of range,
     * either input array is null or their lengths differ, histogramInterval is zero, the histogram
     * length is not positive, or the native call fails.
     */
    public static HrvReport getHrvReport(int id, HrvInfo hrvInfo) {
        if(id >= getMaxEcgChannel()) {
            System.out.println("LibECG getSleepReport channel id = " + id + " error!");
            return null;
        }
        if(hrvInfo.beatType == null || hrvInfo.rrInterVal == null) {
            System.out.println("LibECG getHrvReport input buffer null!");
            return null;
        }
        // The zero-interval check guards the division used for the histogram length below.
        if(hrvInfo.beatType.length != hrvInfo.rrInterVal.length || 0 == hrvInfo.histogramInterval){
            System.out.println("LibECG getHrvReport: The length of beatType should be same as RRInterVal!");
            return null;
        }

        // These values are packed by position, so the order here is the order calcHrvReport
        // receives them in.
        int[] inputIntParam = {
                hrvInfo.rrIntervalLen,
                hrvInfo.sampleRate,
                hrvInfo.powerDataLen
        };
        float[] inputFloatParam = {
                hrvInfo.cutoffFrequency,
                hrvInfo.histogramInterval,
                hrvInfo.histogramStart,
                hrvInfo.histogramEnd
        };

        //length of histogram
        int histogramLen = (int) Math.ceil((hrvInfo.histogramEnd - hrvInfo.histogramStart) / hrvInfo.histogramInterval);
        // Example: start 0, end 2000 and interval 8 give ceil(250) = 250, which becomes 260 with
        // ten spare slots. An end at or below the start gives 0 or less, and the method returns
        // null.
        if(histogramLen <= 0){
            System.out.println("LibECG getHrvReport: histogramLen error!");
            return null;
        }else{
            histogramLen = histogramLen + 10;
        }
        // The power buffer gets powerDataLen plus ten slots and the histogram gets the padded
        // length. The lengths actually filled come back in hrvResultInt slots 0 and 1.
        HrvReport hrvReport = new HrvReport(hrvInfo.powerDataLen + 10, histogramLen);
        float[] hrvResultFloat = hrvReport.getFloatElementsArray();
        int[] hrvResultInt = hrvReport.getIntElementsArray();

        System.out.println("LibECG calcHrvReport calling... hrvResultInt.length: " + hrvResultInt.length + " hrvResultFloat.length: "+ hrvResultFloat.length);
        System.out.println("LibECG rrInterVal.length: " + hrvInfo.rrInterVal.length
                                + " beatType.length: " + hrvInfo.beatType.length
                                + " powerDataLen: " + hrvInfo.powerDataLen);
        int ret = calcHrvReport(id, inputIntParam, inputFloatParam, hrvInfo.beatType, hrvInfo.rrInterVal, hrvResultInt, hrvResultFloat, hrvReport.power, hrvReport.histogram);
        if(ret != 0) {
            System.out.println("LibECG calcHrvReport ret: " + ret);
            return null;
        }else {
            // Float slots 0 to 13 hold the time-domain, frequency-domain and triangular-index
            // results in this fixed order.
            hrvReport.mean = hrvResultFloat[0];
            hrvReport.sdnn = hrvResultFloat[1];
            hrvReport.sdann = hrvResultFloat[2];
            hrvReport.sdnni = hrvResultFloat[3];
            hrvReport.rmsssd = hrvResultFloat[4];
            hrvReport.pnn50 = hrvResultFloat[5];
            hrvReport.tp = hrvResultFloat[6];
            hrvReport.vlf = hrvResultFloat[7];
            hrvReport.lf = hrvResultFloat[8];
            hrvReport.hf = hrvResultFloat[9];
            hrvReport.lfNorm = hrvResultFloat[10];
            hrvReport.hfNorm = hrvResultFloat[11];
            hrvReport.ratioLHF = hrvResultFloat[12];
            hrvReport.triangularIndex = hrvResultFloat[13];

            hrvReport.OutPowerDataLen = hrvResultInt[0];
            hrvReport.histogramLen = hrvResultInt[1];
        }
        return hrvReport;
    }

    /**
     * Reads one template per index from 0 to getMaxTemplates minus one, each with
     * getBeatTemplateRate samples, and returns them in index order. Returns null for an id at or
     * past the channel limit.
     */
    public static EcgTemplate [] getEcgTemplates(int id){
        if(id >= getMaxEcgChannel()) {
            System.out.println("LibECG getEcgTemplates channel id = " + id + " error!");
            return null;
        }

        int dataLength = getBeatTemplateRate();
        EcgTemplate ecgTemplate = new EcgTemplate(dataLength);

        // This info array comes from the first template and is reused on every pass of the loop.
        // Its three values are copied into each new template right after the call, before the next
        // pass overwrites them.
        int[] ecgTemplateInfo = ecgTemplate.getElementsArray();

        int ecgMaxTemplates = getMaxTemplates();
        ArrayList<EcgTemplate> arrayList = new ArrayList<EcgTemplate>();
        for(int i = 0; i < ecgMaxTemplates; i++) {
            ecgTemplate = new EcgTemplate(dataLength);
            getTemplateInfo(id, i, ecgTemplateInfo, ecgTemplate.data);
            ecgTemplate.index = ecgTemplateInfo[0];
            ecgTemplate.type = ecgTemplateInfo[1];
            ecgTemplate.counts = ecgTemplateInfo[2];
            arrayList.add(ecgTemplate);
        }

        EcgTemplate[] ecgTemplates = new EcgTemplate[arrayList.size()];
        arrayList.toArray(ecgTemplates);

        return ecgTemplates;
    }

    /**
     * Feeds one ECG sample pair. With a nonzero lead state it runs beat analysis, reports smoothed
     * data and beats, then continues to the periodic heart rate, fatigue, EDR, respiration and CPC
     * reports. With lead state 0 it feeds the resampler instead, reports a heart rate of -1 and
     * returns early. Returns -400 for a bad id and 0 otherwise.
     */
    public static int requestECGAnalysis(int id, int ecg1, int ecg2, int leadState) {
        int ret = 0;
        AnalysisECGResult ecgResult = new AnalysisECGResult();
        int[] output = ecgResult.getElementsArray();
        float[] reSampleOut = new float[2];
        int[] smoothedOut = new int[2];
        if (id >= getMaxEcgChannel()) {
            return -400;
        }

        // The counters advance before the lead check, so EDR and respiration counts keep growing
        // while the lead is off. If their threshold was passed meanwhile, they report on the first
        // lead-on sample that follows.
        g_edrCounter[id] ++;
        g_respCounter[id] ++;
        g_heartRateCounter[id] ++;
        g_fatigueStateCounter[id] ++;
        // analysisECG gets the previous lead state, so g_lastSignal must be updated only after
        // this call.
        ret = analysisECG(id, ecg1, ecg2, g_lastSignal[id], leadState,output);
        g_lastSignal[id] = leadState;
        if(0 != leadState) {
            int smoothedRet = appGetSmoothedData(id, smoothedOut);
            if (0 == smoothedRet) {
                appCallback.smoothedDataReceived(id, smoothedOut[0], smoothedOut[1]);
            }
            if (0 == ret) {
                // A nonzero qrsDelay marks a detected beat: slots 1 to 6 hold the beat fields and
                // slots 7 onward hold abnormalEcgNum abnormal codes.
                ecgResult.qrsDelay = output[0];
                if(ecgResult.qrsDelay != 0) {
                    ecgResult.qrsIndex = output[1];
                    ecgResult.rrInterval = output[2];
                    ecgResult.heartRate = output[3];
                    ecgResult.beatType = output[4];
                    ecgResult.morphType = output[5];
                    ecgResult.abnormalEcgNum = output[6];
                    for (int i = 0; i < ecgResult.abnormalEcgNum; i++) {
                        ecgResult.abnormalEcg[i] = output[7 + i];
                    }
                    appCallback.ecgResultsReceived(id, 108, ecgResult);
                }else {
                    // With no beat, only the beat type and abnormal codes are kept, and they are
                    // reported only when there is at least one abnormal code.
                    ecgResult.beatType = output[4];
                    ecgResult.abnormalEcgNum = output[6];
                    if(ecgResult.abnormalEcgNum > 0) {
                        // Throttles these reports. A report at count 0 sets the count to 1, each
                        // later abnormal call adds one, and at g_ecgFreqs (512) the count returns
                        // to 0. The next abnormal call then reports again, so there is one report
                        // per 512 abnormal calls.
                        if (g_reportBeatStopCounter[id] <= 0) {
                            for (int i = 0; i < ecgResult.abnormalEcgNum; i++) {
                                ecgResult.abnormalEcg[i] = output[7 + i];
                            }
                            appCallback.ecgResultsReceived(id, 108, ecgResult);
                            g_reportBeatStopCounter[id]++;
                        } else {
                            g_reportBeatStopCounter[id]++;
                            if (g_reportBeatStopCounter[id] >= g_ecgFreqs)
                                g_reportBeatStopCounter[id] = 0;
                        }
                    }
                }
            } else {
                // return codes -106, -108 and -109 are not counted as errors
                if(-106 != ret
                        && -108 != ret
                        && -109 != ret) {
                    g_analyseErr ++;
                    System.out.println("LibECG analysisECG ret = " + ret + " error counter = " + g_analyseErr);
                }
            }
        }else {
            // The count runs 1, 2, ..., 205 and then wraps to 1. The value 218.0f is fed for
            // counts 1 to 102, and 0 otherwise.
            g_wareTurnCnt[id] = (g_wareTurnCnt[id] >= 205) ? 1 : (g_wareTurnCnt[id] + 1);
            // a fixed value is fed during the first half of each 205-sample cycle
            ret = reSample(id, (g_wareTurnCnt[id] < 103
                    && g_wareTurnCnt[id] >=0) ? 218.0f : 0.0f, reSampleOut);
            if (0 == ret) {
                appCallback.smoothedDataReceived(id, (int)reSampleOut[0], 0);
            }
            // Heart rate keeps its once per g_ecgFreqs rhythm while the lead is off, but it
            // reports heartRate -1 and qrsIndex 0 instead of a library value.
            if (g_heartRateCounter[id] >= g_ecgFreqs) {
                g_heartRateCounter[id] = 0;
                HeartRate heartRate = new HeartRate();
                heartRate.getElementsArray();
                heartRate.qrsIndex = 0;
                heartRate.heartRate = -1;
                appCallback.heartRateReceived(id, heartRate);
            }
            // At the default rate this is 512 * 60 * 5 = 153600 calls.
            if(g_fatigueStateCounter[id] >= g_ecgFreqs*60*5) {
                g_fatigueStateCounter[id] = 0;
                int state = appGetFatigueState(id);
                appCallback.fatigueStateReceived(id, state);
            }
            // The result is discarded, and smoothedOut is not read after this call.
            appGetSmoothedData(id, smoothedOut);
            // Returning here means EDR, respiration and CPC are never read while the lead is off.
            return 0;
        }

        // Slot 0 holds the QRS index and slot 1 the heart rate. The counter is reset before the
        // call, so after a failure the next try comes g_ecgFreqs calls later.
        if(g_heartRateCounter[id] >= g_ecgFreqs) {
            g_heartRateCounter[id] = 0;
            HeartRate heartRate = new HeartRate();
            int[] data = heartRate.getElementsArray();
            ret = appGetHeartRate(id, data);
            if (0 == ret) {
                heartRate.qrsIndex = data[0];
                heartRate.heartRate = data[1];
                appCallback.heartRateReceived(id, heartRate);
            } else {
                System.out.printf("**** LibECG appGetHeartRate error: %d ********", ret);
            }
        }

        if(g_fatigueStateCounter[id] >= g_ecgFreqs*60*5) {
            g_fatigueStateCounter[id] = 0;
            int state = appGetFatigueState(id);
            appCallback.fatigueStateReceived(id, state);
        }

        // EDR, respiration and CPC run only when the library's product id is 4 or more.
        if(getProductID() >= 4) {
            // Every 64 calls both EDR sources are polled. A positive return is passed as the count
            // argument, tagged 0 for the RRI source and 1 for the QRSa source, and -206 is skipped
            // silently.
            if (g_edrCounter[id] >= g_edrDataFreqs) {
                int[] edrOutput = new int[2];
                ret = getRRIEdrData(id, edrOutput);
                if (ret > 0) {
                    appCallback.edrReceived(id, 0, ret, edrOutput);
                } else if (ret != -206) {
                    System.out.println("LibECG getEdrData ret = " + ret);
                }
                ret = getQRSaEdrData(id, edrOutput);
                if (ret > 0) {
                    appCallback.edrReceived(id, 1, ret, edrOutput);
                } else if (ret != -206) {
                    System.out.println("LibECG getEdrData ret = " + ret);
                }
                g_edrCounter[id] = 0;
            }
            // Every g_respInfoFreqs calls (15360 by default) respiration and CPC are read
            // together. Codes -209 and -212 are skipped without a message.
            if (g_respCounter[id] >= g_respInfoFreqs) {
                g_respCounter[id] = 0;
                RespiratoryInfo respInfo = new RespiratoryInfo();
                int[] data = respInfo.getElementsArray();

                ret = getQRSaRespiratoryInfo(id, data);
                if (0 == ret) {
                    respInfo.index = data[0];
                    respInfo.nornalTimes = data[1];
                    respInfo.lowTimes = data[2];
                    respInfo.stopTimes = data[3];
                    respInfo.sasType = data[4];
                    respInfo.totalLowTimes = data[5];
                    respInfo.totalStopTimes = data[6];
                    appCallback.respInfoReceived(id, 1, respInfo);
                } else if (ret != -209) {
                    System.out.println("LibECG getQRSaRespiratoryInfo ret = " + ret);
                }
                CPCInfo cpcInfo = new CPCInfo();
                data = cpcInfo.getElementsArray();
                ret = getCPCInfo(id, data);
                if (0 == ret) {
                    cpcInfo.index = data[0];
                    cpcInfo.apneaState = data[1];
                    cpcInfo.sleepState = data[2];
                    cpcInfo.cpcRate = data[3];
                    cpcInfo.totalLowTimes = data[4];
                    cpcInfo.totalStopTimes = data[5];
                    // apnea and sleep states are only reported while the user is asleep
                    if (accGetUserState(id) != 4) {
                        cpcInfo.apneaState = 0;
                        cpcInfo.sleepState = 0;
                    }
                    appCallback.cpcInfoReceived(id, cpcInfo);
                } else if (ret != -212) {
                    System.out.println("LibECG getCPCInfo ret = " + ret);
                }
            }
        }
        return 0;
    }

    /**
     * Scales each axis by 1000/1024 with integer division that truncates toward zero before
     * analysisACC. For example, 1024 becomes 1000 and -1000 becomes -976. The periodic calibration
     * below uses the unscaled values. Returns -400 for a bad id and 0 otherwise.
     */
    public static int requestACCAnalysis(int id, int accX, int accY, int accZ) {
        short ret = 0;
        int newX = (accX * 1000)/1024;
        int newY = (accY * 1000)/1024;
        int newZ = (accZ * 1000)/1024;
        ACCStatusInfo accStatusInfo = null;

        if (id >= getMaxEcgChannel()) {
            return -400;
        }

        // The short result is passed as the intensity, but only the value from the call that
        // reaches the threshold is sent.
        ret = analysisACC(id, newX, newY, newZ);
        g_accCounter[id]++;
        g_accCalibrationCounter[id]++;
        // Every 32 calls the fourteen report slots 0 to 13 are read and copied into an
        // ACCStatusInfo in fixed order.
        if(g_accCounter[id] >= g_accInterval) {
            g_accCounter[id] = 0;
            accStatusInfo = new ACCStatusInfo();
            int[] data = accStatusInfo.getElementsArray();
            int reportRet = getReportACC(id, data);
            if (0 == reportRet) {
                accStatusInfo.timestamp = data[0];
                accStatusInfo.type = data[1];
                accStatusInfo.duration = data[2];
                accStatusInfo.count = data[3];
                accStatusInfo.substate = data[4];
                accStatusInfo.totalSteps = data[5];
                accStatusInfo.isTntDetected = data[6];
                accStatusInfo.totalWalkCount = data[7];
                accStatusInfo.totalRunCount = data[8];
                accStatusInfo.totalTntCount = data[9];
                accStatusInfo.totalWalkDuration = data[10];
                accStatusInfo.totalRunDuration = data[11];
                accStatusInfo.totalSleepDuration = data[12];
                accStatusInfo.steady = data[13];
                appCallback.accReportReceived(id, accStatusInfo);
            } else {
                System.out.print("LibECG getReportACC error:" + reportRet);
            }
        }

        if (getProductID() >= 4) {
            g_accIntensityCounter[id] ++;
            // The intensity report runs every 32 * 30 = 960 calls, and only when the product id is
            // 4 or more.
            if (g_accIntensityCounter[id] >= g_accInterval * 30) {
                g_accIntensityCounter[id] = 0;
                appCallback.accIntensityReceived(id, ret);
            }
        }

        // Every 320 calls a calibration is attempted with paramSet 0 and position 1 on the raw
        // axes. The callback fires only when CalibrationACC returns true, and it always reports
        // position 1.
        if(g_accCalibrationCounter[id] >= g_accCalibrationInterval) {
            int[] output = new int[3];
            g_accCalibrationCounter[id] = 0;
            boolean isCalibration = CalibrationACC(id, 0, 1, accX, accY, accZ, output);
            if(isCalibration) {
                appCallback.accCalibrationInfoReceived(id, 1, output[0], output[1], output[2]);
            }
        }
        return 0;
    }

    /**
     * Runs calibration on demand with paramSet 1 and the caller's position. It returns 0 whether
     * or not a calibration was produced, so the callback is the only sign of success.
     */
    public static int requestAccCalibration(int id, int position, int accX, int accY, int accZ) {
        int[] coeff = new int[3];
        if(id >= getMaxEcgChannel()) {
            return -400;
        }
        boolean isCalibration = CalibrationACC(id, 1, position, accX, accY, accZ, coeff);
        if(isCalibration) {
            appCallback.accCalibrationInfoReceived(id, position, coeff[0], coeff[1], coeff[2]);
        }
        return 0;
    }

    /**
     * Returns -400 for a bad id, otherwise the native status of applying the three coefficients to
     * the given state index.
     */
    public static int setAccCalibration(int id, int stateIndex, int coeff0, int coeff1, int coeff2) {
        if(id >= getMaxEcgChannel()) {
            return -400;
        }
        return calibrationSetAcc(id, stateIndex, coeff0, coeff1, coeff2);
    }

}
