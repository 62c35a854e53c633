/*
 * Stand-in for the native ECG analysis library "lib-ecg" (liblib-ecg.so, vendor binary, not
 * available) that com.melnovio.libecg.LibECG loads with System.loadLibrary("lib-ecg").
 *
 * It implements every native method of LibECG with JNI. Two parts do real work:
 *  - beats: analysisECG finds the R peaks in the samples it is given (the highest sample above
 *    half the recent peak height over the baseline, at least 250 ms after the last peak) and
 *    reports each beat once its peak is over: qrsDelay (samples since the peak), qrsIndex, RR
 *    interval (samples), heart rate (bpm), beat type 1 (normal), or 9 (supraventricular
 *    premature, also listed as abnormal beat 9) when its RR interval is under 80 % of the mean of
 *    the last four. appGetHeartRate answers {qrsIndex, heart rate} from the last four RR
 *    intervals, heart rate -1 when no beat came in the last 3 s;
 *  - movement: analysisACC answers the movement intensity (the change of the acceleration from
 *    one sample to the next, smoothed over about 960 samples, the 30 s at 32 Hz at which LibECG
 *    reads it); getReportACC answers for the samples since its last call the posture the gravity
 *    shows (substate: 1 upright, 2 on the back, 3 on the front, 4 on the left side, 5 on the right
 *    side), type 1 while moving, else 0 (steady 1), and a turnover (isTntDetected 1,
 *    totalTntCount) when the lying posture changes.
 * The rest does no analysis: ECG samples pass through unchanged as the smoothed output, and the
 * other queries answer with zero results or with the library's "no data yet" codes (-206 EDR,
 * -209 respiration, -212 CPC), which LibECG does not count as errors. No other arrhythmia is
 * found. Templates: none.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o liblib-ecg.so lib_ecg.c
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define MAX_CHANNELS 4
#define TEMPLATE_LENGTH 250

#define NO_EDR_DATA (-206)
#define NO_RESP_DATA (-209)
#define NO_CPC_DATA (-212)
#define BAD_CHANNEL (-400)

#define RR_KEPT 4
#define MOVING 50
#define PREMATURE 9
#define ACC_SMOOTHING 960

static int g_productId = 0;
static int g_lastSample[MAX_CHANNELS];

/* the beats of one channel; indexes count the samples since the init */
typedef struct {
    int rate;
    int n;
    double baseline;
    double level;
    int candidate;
    double candidateValue;
    int lastPeak;
    int rr[RR_KEPT];
    int rrCount;
} Beats;

/* the movement of one channel, in the units analysisACC gets (about 1000 a g) */
typedef struct {
    int started;
    int last[3];
    int sum[3];
    int samples;
    int change;
    double intensity;
    int reports;
    int posture;
    int turnovers;
} Movement;

static Beats g_beats[MAX_CHANNELS];
static Movement g_movement[MAX_CHANNELS];

static int valid(jint id) {
    return id >= 0 && id < MAX_CHANNELS;
}

static void zeroInts(JNIEnv *env, jintArray array) {
    if (array == NULL) return;
    jsize len = (*env)->GetArrayLength(env, array);
    if (len <= 0) return;
    jint *zeros = (jint *) calloc((size_t) len, sizeof(jint));
    if (zeros == NULL) return;
    (*env)->SetIntArrayRegion(env, array, 0, len, zeros);
    free(zeros);
}

static void zeroFloats(JNIEnv *env, jfloatArray array) {
    if (array == NULL) return;
    jsize len = (*env)->GetArrayLength(env, array);
    if (len <= 0) return;
    jfloat *zeros = (jfloat *) calloc((size_t) len, sizeof(jfloat));
    if (zeros == NULL) return;
    (*env)->SetFloatArrayRegion(env, array, 0, len, zeros);
    free(zeros);
}

static void zeroShorts(JNIEnv *env, jshortArray array) {
    if (array == NULL) return;
    jsize len = (*env)->GetArrayLength(env, array);
    if (len <= 0) return;
    jshort *zeros = (jshort *) calloc((size_t) len, sizeof(jshort));
    if (zeros == NULL) return;
    (*env)->SetShortArrayRegion(env, array, 0, len, zeros);
    free(zeros);
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_nativeLibECGInit(JNIEnv *env, jclass cls, jint channelNum, jint productId) {
    if (!valid(channelNum)) return BAD_CHANNEL;
    g_productId = productId;
    g_lastSample[channelNum] = 0;
    int rate = g_beats[channelNum].rate;
    memset(&g_beats[channelNum], 0, sizeof(Beats));
    g_beats[channelNum].rate = rate > 0 ? rate : 512;
    g_beats[channelNum].lastPeak = -1;
    g_beats[channelNum].candidate = -1;
    memset(&g_movement[channelNum], 0, sizeof(Movement));
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_nativeLibECGExit(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_nativeSetFilePath(JNIEnv *env, jclass cls, jstring path) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_nativeAnalyseEcgData(JNIEnv *env, jclass cls, jint id, jbyteArray input, jint len) {
    return valid(id) ? 0 : BAD_CHANNEL;
}

JNIEXPORT void JNICALL Java_com_melnovio_libecg_LibECG_setResampleParams(JNIEnv *env, jclass cls, jint id, jint frequency) {
}

JNIEXPORT jstring JNICALL Java_com_melnovio_libecg_LibECG_getVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "lib-ecg stand-in 1.0");
}

/* Keeps the sample for appGetSmoothedData and looks for the beats; output as LibECG reads it. */
JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_analysisECG(JNIEnv *env, jclass cls, jint id, jint ecg1, jint ecg2,
                                                                  jint leadChange, jint leadState, jintArray output) {
    if (!valid(id)) return BAD_CHANNEL;
    g_lastSample[id] = ecg1;
    zeroInts(env, output);
    Beats *b = &g_beats[id];
    int n = b->n++;
    if (leadState == 0) {
        b->candidate = -1;
        return 0;
    }
    b->baseline += (ecg1 - b->baseline) / b->rate;
    double value = ecg1 - b->baseline;
    b->level -= b->level / (2.0 * b->rate);
    if (value > b->level) b->level = value;
    double threshold = b->level / 2 > 50 ? b->level / 2 : 50;
    if (value > threshold && (b->lastPeak < 0 || n - b->lastPeak > b->rate / 4)) {
        if (b->candidate < 0 || value > b->candidateValue) {
            b->candidate = n;
            b->candidateValue = value;
        }
        return 0;
    }
    if (b->candidate < 0) return 0;
    int peak = b->candidate;
    b->candidate = -1;
    if (b->lastPeak >= 0) {
        int rr = peak - b->lastPeak;
        int sum = 0;
        for (int i = 0; i < RR_KEPT; i++) sum += b->rr[i];
        int premature = b->rrCount >= RR_KEPT && rr * RR_KEPT * 5 < sum * 4;
        b->rr[b->rrCount++ % RR_KEPT] = rr;
        if (output != NULL && (*env)->GetArrayLength(env, output) >= 8) {
            jint beat[8] = {n - peak, peak, rr, (60 * b->rate + rr / 2) / rr, premature ? PREMATURE : 1, 0, premature, premature ? PREMATURE : 0};
            (*env)->SetIntArrayRegion(env, output, 0, 8, beat);
        }
    }
    b->lastPeak = peak;
    return 0;
}

/* The change of the acceleration from the last sample, smoothed over the span LibECG reads it at. */
JNIEXPORT jshort JNICALL Java_com_melnovio_libecg_LibECG_analysisACC(JNIEnv *env, jclass cls, jint id, jint accX, jint accY, jint accZ) {
    if (!valid(id)) return 0;
    Movement *m = &g_movement[id];
    int acc[3] = {accX, accY, accZ};
    int change = 0;
    for (int i = 0; i < 3; i++) {
        if (m->started) change += abs(acc[i] - m->last[i]);
        m->last[i] = acc[i];
        m->sum[i] += acc[i];
    }
    m->started = 1;
    m->samples++;
    m->change += change;
    m->intensity += (change - m->intensity) / ACC_SMOOTHING;
    return (jshort) (m->intensity > 32767 ? 32767 : m->intensity);
}

/* The value fed in comes out unchanged. */
JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_reSample(JNIEnv *env, jclass cls, jint id, jfloat value, jfloatArray output) {
    if (!valid(id)) return BAD_CHANNEL;
    if (output != NULL && (*env)->GetArrayLength(env, output) > 0) {
        (*env)->SetFloatArrayRegion(env, output, 0, 1, &value);
    }
    return 0;
}

/* The last sample given to analysisECG, unsmoothed. */
JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_appGetSmoothedData(JNIEnv *env, jclass cls, jint id, jintArray output) {
    if (!valid(id)) return BAD_CHANNEL;
    zeroInts(env, output);
    if (output != NULL && (*env)->GetArrayLength(env, output) > 0) {
        jint sample = g_lastSample[id];
        (*env)->SetIntArrayRegion(env, output, 0, 1, &sample);
    }
    return 0;
}

/* {qrsIndex, heart rate} of the last beats; heart rate -1 while none came in the last 3 s. */
JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_appGetHeartRate(JNIEnv *env, jclass cls, jint id, jintArray output) {
    if (!valid(id)) return BAD_CHANNEL;
    Beats *b = &g_beats[id];
    jint rate[2] = {b->lastPeak < 0 ? 0 : b->lastPeak, -1};
    int kept = b->rrCount < RR_KEPT ? b->rrCount : RR_KEPT;
    if (kept > 0 && b->n - b->lastPeak <= 3 * b->rate) {
        int sum = 0;
        for (int i = 0; i < kept; i++) sum += b->rr[i];
        rate[1] = (60 * b->rate * kept + sum / 2) / sum;
    }
    zeroInts(env, output);
    if (output != NULL && (*env)->GetArrayLength(env, output) > 1) {
        (*env)->SetIntArrayRegion(env, output, 0, 2, rate);
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_appGetFatigueState(JNIEnv *env, jclass cls, jint id) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getRRIEdrData(JNIEnv *env, jclass cls, jint id, jintArray output) {
    return NO_EDR_DATA;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getQRSaEdrData(JNIEnv *env, jclass cls, jint id, jintArray output) {
    return NO_EDR_DATA;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getQRSaRespiratoryInfo(JNIEnv *env, jclass cls, jint id, jintArray output) {
    return NO_RESP_DATA;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getRRIRespiratoryInfo(JNIEnv *env, jclass cls, jint id, jintArray output) {
    return NO_RESP_DATA;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getMaxEcgChannel(JNIEnv *env, jclass cls) {
    return MAX_CHANNELS;
}

/* globalParam[0] is the ECG sample rate. */
JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_setGlobalParam(JNIEnv *env, jclass cls, jint id, jintArray globalParam) {
    if (!valid(id)) return BAD_CHANNEL;
    if (globalParam != NULL && (*env)->GetArrayLength(env, globalParam) > 0) {
        jint rate;
        (*env)->GetIntArrayRegion(env, globalParam, 0, 1, &rate);
        if (rate > 0) g_beats[id].rate = rate;
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_accGetUserState(JNIEnv *env, jclass cls, jint id) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getProductID(JNIEnv *env, jclass cls) {
    return g_productId;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_calcSleepReport(JNIEnv *env, jclass cls, jint id, jshortArray input1,
                                                                      jshortArray input2, jshortArray input3,
                                                                      jintArray output1, jshortArray sleepStatesResult) {
    if (!valid(id)) return BAD_CHANNEL;
    zeroInts(env, output1);
    zeroShorts(env, sleepStatesResult);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_calcHrvReport(JNIEnv *env, jclass cls, jint id, jintArray input1,
                                                                    jfloatArray input2, jintArray input3, jshortArray input4,
                                                                    jintArray output1, jfloatArray output2,
                                                                    jfloatArray output3, jintArray output4) {
    if (!valid(id)) return BAD_CHANNEL;
    zeroInts(env, output1);
    zeroFloats(env, output2);
    zeroFloats(env, output3);
    zeroInts(env, output4);
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getCPCInfo(JNIEnv *env, jclass cls, jint id, jintArray output) {
    return NO_CPC_DATA;
}

/* The samples since the last report: the posture the mean gravity shows, moving or steady, a turnover. */
JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getReportACC(JNIEnv *env, jclass cls, jint id, jintArray output) {
    if (!valid(id)) return BAD_CHANNEL;
    Movement *m = &g_movement[id];
    int posture = m->posture;
    int moving = 0;
    if (m->samples > 0) {
        int x = m->sum[0] / m->samples, y = m->sum[1] / m->samples, z = m->sum[2] / m->samples;
        if (abs(y) >= abs(x) && abs(y) >= abs(z)) posture = 1;
        else if (abs(z) >= abs(x)) posture = z > 0 ? 2 : 3;
        else posture = x > 0 ? 4 : 5;
        moving = m->change / m->samples > MOVING;
    }
    int turned = m->posture > 1 && posture > 1 && posture != m->posture;
    m->turnovers += turned;
    m->posture = posture;
    m->sum[0] = m->sum[1] = m->sum[2] = 0;
    m->samples = 0;
    m->change = 0;
    jint report[14] = {++m->reports, moving, 1, 0, posture, 0, turned, 0, 0, m->turnovers, 0, 0, 0, !moving};
    zeroInts(env, output);
    if (output != NULL && (*env)->GetArrayLength(env, output) >= 14) {
        (*env)->SetIntArrayRegion(env, output, 0, 14, report);
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getBeatTemplateRate(JNIEnv *env, jclass cls) {
    return TEMPLATE_LENGTH;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getMaxTemplates(JNIEnv *env, jclass cls) {
    return 0;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getTemplateInfo(JNIEnv *env, jclass cls, jint id, jint index,
                                                                      jintArray ecgTemplateInfo, jintArray ecgTemplate) {
    return -1;
}

JNIEXPORT jboolean JNICALL Java_com_melnovio_libecg_LibECG_CalibrationACC(JNIEnv *env, jclass cls, jint id, jint paramSet,
                                                                         jint position, jint accX, jint accY, jint accZ,
                                                                         jintArray output) {
    return JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_calibrationSetAcc(JNIEnv *env, jclass cls, jint id, jint stateIndex,
                                                                        jint coeff0, jint coeff1, jint coeff2) {
    return valid(id) ? 0 : BAD_CHANNEL;
}
