/*
 * Base controller for one BLE device: it owns a worker HandlerThread whose looper serves both
 * mWorkHandler and mHandler, and a GattListener that posts GATT state messages to mHandler.
 * handleConnectMsg dispatches those messages to overridable hooks, which report to the SDK
 * callback. connect and disConnect run through the subclass's postRunableInThread, and the isWork
 * flag set there decides whether a disconnect leads to a reconnect five seconds later. While
 * connected, RSSI is polled every five seconds, and releaseDeviceController stops work, releases
 * the listener and ends the thread.
 */
package com.melnovio.cherosdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.bluetooth.ChBleStatus;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.bluetooth.GattListener;
import com.melnovio.cherosdk.tool.CrLog;
import com.ecgparser.healthcloud.ecgparser.BluePeripheral;
import com.valrovio.spo2parser.SpO2BluePeripheral;

import java.io.UnsupportedEncodingException;

public abstract class ChDeviceController implements BluePeripheral, SpO2BluePeripheral {

	public final static int MSG_READRSSI = 0x0101;

	/**
	 * Cleared on every connect and disconnect, and set only by onServiceDiscovered.
	 */
	protected boolean isServiceDiscovered = false;
	protected boolean autoConnected;
	protected Context mContext;
	protected GattListener listener;
	private HandlerThread mWorkerThread;
	protected Handler mWorkHandler; 	// 工作线程handler
	protected Handler mHandler; 		// 处理连接消息的handler
	protected ChScanResult mScanResult;
	/**
	 * True from the connect runnable until stopWork; onDisConnected and the delayed reconnect read
	 * it to decide whether to retry.
	 */
	private boolean isWork;

	/**
	 * Counts consecutive disconnects whose status is 133; onConnected resets it, and so does any
	 * other disconnect status, including the null one from a connect timeout.
	 */
	private int retry133Time = 0;

	public ChDeviceController(Context context, ChScanResult device, String threadName) {
		this.mContext = context;
		this.mScanResult = device;
		mWorkerThread = new HandlerThread(threadName);
		mWorkerThread.start();
		mWorkHandler = new Handler(mWorkerThread.getLooper());
		// mHandler must exist before setHandler below, otherwise the listener would be given null.
		initHandler(mWorkerThread.getLooper());
		listener = new GattListener(context, device);
		listener.setHandler(this.mHandler);

	}

	public abstract void startMonitor(ChMonitorUserInfo userinfo);

	public void configFallCherk(boolean open) {
	}

	public void setAutoConnected(boolean autoConnected) {
		this.autoConnected = autoConnected;
	}

	public abstract boolean isMonitor();

	public abstract void resetAccCalibration(int xOffset, int yOffset, int zOffset);

	public abstract void changeToLowerHz();

	public abstract void changeToNormalHz();

	public abstract void clearAccCalibration();

	public abstract void reStart();

	private void startWork() {
		CrLog.i("[SDK Manager] startWork");
		isWork = true;
	}

	/**
	 * Stops an active monitor first, then clears isWork so that a pending delayed reconnect skips
	 * listener.connect.
	 */
	private void stopWork() {
		CrLog.i("[SDK Manager] stopWork");
		if (isMonitor())
			stopMonitor();
		isWork = false;
	}

	public boolean isWork() {
		return isWork;
	}

	public ChScanResult getScanResult() {
		return mScanResult;
	}

	public boolean isConnected() {
		return listener.isConnected();
	}

	/* 发起连接设备请求 */
	public void connect() {
		CrLog.i("[SDK Manager] connect device delay 500..");
		// startWork runs inside the posted runnable, so isWork becomes true only when the runnable
		// actually executes.
		postRunableInThread(new Runnable() {
			@Override
			public void run() {
				CrLog.i("[SDK Manager] start connect device..");
				startWork();
				listener.connect();
			}
		});
	}

	/* 主动断开连接 */
	public void disConnect(final boolean stopWork) {
		CrLog.i("[SDK Manager] disconnect device entry...stop work:" + stopWork);
		postRunableInThread(new Runnable() {
			@Override
			public void run() {
				CrLog.i("[SDK Manager] start disconnect device");
				// With stopWork false, isWork stays set, so if a disconnect is then reported,
				// onDisConnected schedules a reconnect.
				if (stopWork)
					stopWork();
				listener.disconnect();
			}
		});
	}

	/**
	 * post a runnable in controller sub thread
	 */
	public abstract void postRunableInThread(Runnable runnable);


	/* release device controller */
	public void releaseDeviceController(){
		if(mWorkHandler!=null)
			mWorkHandler.removeCallbacksAndMessages(null);
		stopWork();
		/* release gatt listener */
		if(listener!= null)
			listener.release();
		// quit thread
        mWorkerThread.quitSafely();
	}

	/**
	 * handle msg in SDK sub thread
	 *
	 * @param looper
	 */
	private void initHandler(Looper looper) {
		// Runs on the worker looper, so every GATT state message from the listener is handled on
		// the SDK thread, in the order it was posted.
		mHandler = new Handler(looper) {
			@Override
			public void handleMessage(Message msg) {
				handleConnectMsg(msg);
			}
		};
	}

	/**
	 * core handler process
	 *
	 * @param data
	 */
	private void handleConnectMsg(Message data) {
		switch (data.what) {
			case GattListener.STATE_DISCONNECTED:
				ChBleStatus status = (ChBleStatus) data.obj;
				onDisConnected(status);
				break;
			case GattListener.STATE_CONNECTING:
				onConnecting();
				break;
			case GattListener.STATE_CONNECTED:
				onConnected();
				break;
			case GattListener.STATE_CHARACTERISTIC_READ:
				onRead(data);
				break;
			case GattListener.STATE_CHARACTERISTIC_WRITE:
				onWriteCompleted(data);
				break;
			case GattListener.STATE_CHARACTERISTIC_CHANGE:
				onDataCome(data);
				break;
			case GattListener.STATE_DESCRIPTOR_WRITE:
				onDescriptorWrite(data);
				break;
			case GattListener.STATE_READ_REMOTE_RSSI:
				onRssi(data);
				break;
			case MSG_READRSSI:
				requestReadRssi();
				break;
			case GattListener.STATE_SERVICES_DISCOVERED:
				onServiceDiscovered(data);
				break;
			// Service discovery and MTU timeouts disconnect without stopping work, which leaves
			// isWork set so a reported disconnect can lead to a reconnect. A connect timeout goes
			// straight to onDisConnected with no status, which resets the 133 count.
			case GattListener.DISCOVER_SERVICE_TIMEOUT:
			case GattListener.DEVICE_MTU_TIMEOUT:
				disConnect(false);
				break;
			case GattListener.DEVICE_CONNECT_TIMEOUT:
				onDisConnected(null);
				break;
			case GattListener.DEVICE_MTU_CHANGED:
				onMTUChanged(data);
				break;
		}
	}

	protected void onConnected() {
		// A successful connection resets the 133 counter and the discovery flag, notifies the
		// callback, then starts the RSSI polling chain.
		retry133Time = 0;
		isServiceDiscovered = false;
		ChSdkManager.getInstance().getCallback().onConnected(mScanResult);
		requestReadRssi();
	}

	protected void onRssi(Message data) {

	}

	protected void onDataCome(Message data) {

	}

	protected void requestReadRssi() {
		// Removing any queued MSG_READRSSI first keeps a single polling chain alive. Once the
		// device is no longer connected, no new message is queued and polling stops.
		mHandler.removeMessages(MSG_READRSSI);
		if (isConnected()) {
			listener.readRssi();
			mHandler.sendEmptyMessageDelayed(MSG_READRSSI, 5000);
		}

	}

	protected void onConnecting() {
		ChSdkManager.getInstance().getCallback().onConnecting(mScanResult);
	}

	protected void onDisConnected(ChBleStatus status) {
		CrLog.i("[SDK Manager] onDisConnected.. work state:" + isWork);
		isServiceDiscovered = false;
		ChSdkManager.getInstance().getCallback().onDisConneted(mScanResult);
		// A null status counts as not 133. Example: two 133 disconnects in a row give a count of
		// 2, and a following disconnect with any other status resets it to 0.
		boolean is133 = status != null && status.status == 133;
		if (!is133)
			retry133Time = 0;
		else
			retry133Time++;

		// The connected check happens now, but isWork is checked again inside the worker runnable
		// after the 5000 ms delay, so a disConnect(true) in between cancels the retry.
		if (isWork && !isConnected()) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					postRunableInThread(new Runnable() {
						@Override
						public void run() {
							if (isWork) {
								CrLog.i("[SDK Manager] onDisConnected.. try autoConnect device");
								listener.connect();
							}
						}
					});
				}
			}, 5000);
		}
	}

	private void reOpenBluetooth() {
		Toast.makeText(mContext, "连接失败,尝试重启蓝牙...", Toast.LENGTH_LONG).show();
		if (BluetoothAdapter.getDefaultAdapter().disable()) {
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (BluetoothAdapter.getDefaultAdapter().enable()) {
						Toast.makeText(mContext, "准备尝试重新连接...", Toast.LENGTH_SHORT).show();
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								connect();
							}
						}, 4000);
					}
				}
			}, 4000);
		}
	}

	protected void onMTUChanged(Message data) {

	}

	protected void onServiceDiscovered(Message data) {
		isServiceDiscovered = true;
		CrLog.i("[SDK Manager] on Service Discovered..");
	}

	protected void onDescriptorWrite(Message data) {

	}

	/**
	 * Dispatches by characteristic UUID. The four revision and model strings are decoded as UTF-8
	 * and trimmed, and a null value reaches the callback as a null string. Battery uses only the
	 * first byte, and only when the value is non-empty; other UUIDs are ignored.
	 */
	protected void onRead(Message data) {
		ChBleData bleData = (ChBleData) data.obj;
		if (bleData != null && bleData.characteristic != null) {
			// 如果是以下几个字段，直接返回对象key+value 否则 不处理
			if (GattListener.CHARACTERISTIC_SOFTWARE_REVISION.equals(bleData.characteristic.getUuid())) {
				String ver = null;
				// Every Java platform must support UTF-8, so the catch below does not run in
				// practice; if it did, ver would stay null.
				try {
					if (bleData.values != null)
						ver = new String(bleData.values, "utf-8");
					if (ver != null)
						ver = ver.trim();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				ChSdkManager.getInstance().getCallback().onSoftwareVersion(mScanResult, ver);
			} else if (GattListener.CHARACTERISTIC_HARDWARE_REVISION.equals(bleData.characteristic.getUuid())) {
				String ver = null;
				try {
					if (bleData.values != null)
						ver = new String(bleData.values, "utf-8");
					if (ver != null)
						ver = ver.trim();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				ChSdkManager.getInstance().getCallback().onHardwareVersion(mScanResult, ver);
			} else if (GattListener.CHARACTERISTIC_MODEL_NUMBER.equals(bleData.characteristic.getUuid())) {
				String ver = null;
				try {
					if (bleData.values != null)
						ver = new String(bleData.values, "utf-8");
					if (ver != null)
						ver = ver.trim();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				ChSdkManager.getInstance().getCallback().onModelNum(mScanResult, ver);
			} else if (GattListener.UUID_ECG_BATTERY_CHARACTER.equals(bleData.characteristic.getUuid())) {
				if (bleData.values != null && bleData.values.length > 0) {
					byte battery = bleData.values[0];
					ChBatteryData chBatteryData = new ChBatteryData();
					chBatteryData.battery = battery;
					chBatteryData.device = mScanResult;
					ChSdkManager.getInstance().getCallback().onBatteryData(chBatteryData);
				}
			} else if (GattListener.CHARACTERISTIC_FIRMWARE_REVISION.equals(bleData.characteristic.getUuid())) {
				String ver = null;
				try {
					if (bleData.values != null)
						ver = new String(bleData.values, "utf-8");
					if (ver != null)
						ver = ver.trim();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				ChSdkManager.getInstance().getCallback().onFirmwareVersion(mScanResult, ver);
			}
		}
	}

	protected void onWriteCompleted(Message data) {

	}
}
