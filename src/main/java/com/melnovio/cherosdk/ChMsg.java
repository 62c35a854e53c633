/*
 * Integer IDs for SDK messages, used as Message.what values and matched in switches such as the
 * Flutter bridge's handler. IDs are mostly grouped by high byte: scan 0x01xx, connection state
 * 0x02xx, ECG data 0x03xx, battery and warnings 0x05xx, command results 0x06xx, device information
 * 0x07xx and SpO2 0x0Axx.
 */
package com.melnovio.cherosdk;

import com.melnovio.cherosdk.tool.ChNoProguard;

/** 该类用于定义SDK返回给客户端消息ID */
public class ChMsg implements ChNoProguard{
	/** 扫描失败 */
	public static final int MSG_SCAN_FAIL = 0x0100;
	/** 扫描成功返回ChScanResult */
	public static final int MSG_SCAN_RESULT = 0x0101;
	/** 扫描开始成功 */
	public static final int MSG_SCAN_START = 0x0102;
	/** 扫描结束 */
	public static final int MSG_SCAN_STOP = 0x0103;

	/** 算法初始化结果 */
	public static final int MSG_INIT_RESULT = 0x0001;

	/** 业务相关消息 */
	public final static int MSG_RSSI = 0x0401;
	/** 设备已连接 */
	public final static int MSG_CONNECTED = 0x0201;
	/** 设备已断开 */
	public final static int MSG_DISCONNECTED = 0x0202;
	/** 设备正在连接 */
	public final static int MSG_CONNECTING = 0x0203;
	/**
	 * 设备告警状态
	 */
	public final static int MSG_DEVICE_WARNING = 0x0502;

	/** ecg common data message */

	public static final int MSG_ECG_HR = 0x0303;

	/**
	 * Values in this ECG group must stay distinct from each other and from the other IDs, since a
	 * switch using two equal constants as case labels fails to compile.
	 */
	public static final int MSG_ECG_ORIGIN_RAW = 0x0305;

	public static final int MSG_ECG_ACC = 0x0306;

	public static final int MSG_ECG_ACCINFO = 0x0307;

	public static final int MSG_ECG_SIGNAL = 0x0308;

	public static final int MSG_ECG_SLEEP = 0x0309;

	public static final int MSG_ECG_SMOOTH_ECG = 0x0302;

	public static final int MSG_ECG_RESULT = 0x0304;

	public static final int MSG_ECG_RESP = 0x0310;

	public static final int MSG_ECG_ACCINTENSITY = 0x0311;

	public static final int MSG_ECG_ACCREPORT = 0x0312;

	public static final int MSG_ECG_FATIGUE = 0x0313;

	public static final int MSG_ECG_ACCCALIBRATION = 0x0314;

	public static final int MSG_ECG_TEMPLATE = 0x0316;

	public static final int MSG_ECG_SMOOTH_EMG = 0x0317;

	public static final int MSG_ECG_ORI_TEMPERATURE = 0x0318;

	public static final int MSG_BLE_DATA = 0x0319;

	public static final int MSG_ECG_DISPLAY_SMOOTH_ECG = 0x0320;

	/** spo2 sdk data */
	public static final int MSG_SPO2_RAW = 0x0A01;

	public static final int MSG_SPO2_SMOOTH = 0x0A02;

	public static final int MSG_SPO2_RData = 0x0A03;

	public static final int MSG_SPO2_SPO2 = 0x0A04;

	public static final int MSG_SPO2_HEARTRATE = 0x0A05;

	/** misc event */

	public static final int MSG_TEMP_DATA = 0x0301;

	/**
	 * Although listed under misc, MSG_TEMP_DATA takes 0x0301 inside the ECG range, while the POZ
	 * IDs use their own 0x0Bxx group.
	 */
	public static final int MSG_POZ_RAW = 0x0B01;

	public static final int MSG_POZ_VALUE = 0x0B02;

	public static final int MSG_DOUBLE_CLICK = 0x0608;
	/**
	 * 发送start cmd命令后的结果
	 */
	public static final int MSG_START_CMD_RESULT = 0x0601;

	public static final int MSG_STOP_CMD_RESULT = 0x0602;

	public final static int MSG_BATTERY = 0x0501;

    /**
     * Written with three hex digits, 0x701 equals 0x0701, so these four IDs sit in the 0x07xx
     * group.
     */
    public static final int MSG_SOFTWARE_VERSION = 0x701;
	public static final int MSG_HARDWARE_VERSION = 0x702;
	public static final int MSG_MODEL_NUM = 0x703;
	public static final int MSG_FIRMWARE_VERSION = 0x704;
}
