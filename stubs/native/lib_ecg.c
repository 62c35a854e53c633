/*
 * Stand-in for the native ECG analysis library "lib-ecg" (liblib-ecg.so, vendor binary, not
 * available) that com.melnovio.libecg.LibECG loads with System.loadLibrary("lib-ecg").
 *
 * It implements every native method of LibECG with JNI and does no analysis: ECG samples pass
 * through unchanged as the smoothed output, the heart rate stays unknown (-1), and the other
 * queries answer with zero results or with the library's "no data yet" codes (-206 EDR,
 * -209 respiration, -212 CPC), which LibECG does not count as errors. Templates: none.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux -o liblib-ecg.so lib_ecg.c
 */
#include <jni.h>
#include <stdlib.h>

#define MAX_CHANNELS 4
#define TEMPLATE_LENGTH 250

#define NO_EDR_DATA (-206)
#define NO_RESP_DATA (-209)
#define NO_CPC_DATA (-212)
#define BAD_CHANNEL (-400)

static int g_productId = 0;
static int g_lastSample[MAX_CHANNELS];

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

/* Keeps the sample for appGetSmoothedData; no beat found (all outputs 0). */
JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_analysisECG(JNIEnv *env, jclass cls, jint id, jint ecg1, jint ecg2,
                                                                  jint leadChange, jint leadState, jintArray output) {
    if (!valid(id)) return BAD_CHANNEL;
    g_lastSample[id] = ecg1;
    zeroInts(env, output);
    return 0;
}

JNIEXPORT jshort JNICALL Java_com_melnovio_libecg_LibECG_analysisACC(JNIEnv *env, jclass cls, jint id, jint accX, jint accY, jint accZ) {
    return 0;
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

/* {qrsIndex 0, heart rate -1}: no heart rate known. */
JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_appGetHeartRate(JNIEnv *env, jclass cls, jint id, jintArray output) {
    if (!valid(id)) return BAD_CHANNEL;
    zeroInts(env, output);
    if (output != NULL && (*env)->GetArrayLength(env, output) > 1) {
        jint unknown = -1;
        (*env)->SetIntArrayRegion(env, output, 1, 1, &unknown);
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

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_setGlobalParam(JNIEnv *env, jclass cls, jint id, jintArray globalParam) {
    return valid(id) ? 0 : BAD_CHANNEL;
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

JNIEXPORT jint JNICALL Java_com_melnovio_libecg_LibECG_getReportACC(JNIEnv *env, jclass cls, jint id, jintArray output) {
    if (!valid(id)) return BAD_CHANNEL;
    zeroInts(env, output);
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
