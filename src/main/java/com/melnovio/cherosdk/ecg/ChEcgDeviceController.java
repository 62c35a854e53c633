/*
 * Drives one ECG sensor over Bluetooth LE for a single EcgLib channel: it sets up the native
 * channel, subscribes to the device's characteristics after service discovery, writes start and
 * stop commands, and routes incoming values to a ChEcgProcessor or to the SDK callback. Two GATT
 * layouts are handled, chosen by scanResult.systemVersion being 3 or anything else. For version 3,
 * subscription is a chain driven by callbacks: MTU request, command notify, battery notify, status
 * query, data subscribe, then device-info query and battery read. Most steps run on mWorkHandler,
 * and the isMonitor and isStartMonitor flags are shared between those posted tasks and the
 * connection callbacks.
 */
package com.melnovio.cherosdk.ecg;

import android.content.Context;
import android.os.Message;

import com.melnovio.cherosdk.ChBatteryData;
import com.melnovio.cherosdk.ChDeviceController;
import com.melnovio.cherosdk.ChMonitorUserInfo;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChBleData;
import com.melnovio.cherosdk.bluetooth.ChBleStatus;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.bluetooth.GattListener;
import com.melnovio.cherosdk.ecg.processor.ChEcgProcessor;
import com.melnovio.cherosdk.tool.CrLog;
import com.ecgparser.healthcloud.ecgparser.EcgLib;

import java.util.UUID;

public class ChEcgDeviceController extends ChDeviceController {

    public static final UUID UUID_ECG_SERVICE = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7");
    public static final UUID UUID_ECG_CHARACTERISTIC = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8");
    public static final UUID UUID_ECG_DATA_SWITCHER = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb9");

    public static final UUID UUID_ECG_V3_SERVICE = UUID.fromString("554b0001-15e1-4af1-a6e3-588089f20b68");
    public static final UUID UUID_ECG_V3_DATA_CHARACTER = UUID.fromString("554b0002-15e1-4af1-a6e3-588089f20b68");
    public static final UUID UUID_ECG_V3_TX_CHARACTER = UUID.fromString("554b0003-15e1-4af1-a6e3-588089f20b68");
    public static final UUID UUID_ECG_V3_COMMAND_CHARACTER = UUID.fromString("554b0004-15e1-4af1-a6e3-588089f20b68");

    /**
     * Receives data and command notifications; it is started by the first startMonitor, stopped by
     * stopMonitor and reset after every confirmed start command.
     */
    private ChEcgProcessor processor;
    /**
     * Key passed to every EcgLib call, so each controller talks only to its own native channel.
     */
    private int mChannelId;

    /**
     * Set when monitoring is requested and cleared only by stopMonitor, so it survives a
     * disconnect and lets onServiceDiscovered resume monitoring after reconnection.
     */
    private boolean isMonitor = false;
    /**
     * True only once the start command write succeeded on the current connection; every connect,
     * disconnect and stop clears it so the next startMonitor writes the command again.
     */
    private boolean isStartMonitor = false;

    /**
     * Retry counters for listenData and listenCommand, reset to zero whenever a new subscription
     * attempt begins.
     */
    private int tryDataTime = 0;
    private int tryCommandTime = 0;

    /**
     * Kept so the automatic restart after service discovery can call startMonitor with the same
     * user info.
     */
    private ChMonitorUserInfo mUserInfo;

    public ChEcgDeviceController(Context context, ChScanResult scanResult, int channelId) {
        super(context, scanResult, "MelnovioEcgHandleThread");

        this.mChannelId = channelId;

        // The channel is loaded with the firmware version before any other EcgLib call that uses
        // this channel id.
        EcgLib.loadChannelId(mChannelId, scanResult.systemVersion);

        // A pid containing E3, E4 or E6 selects signal config 0; every other pid selects 1.
        if(scanResult.pid.contains("E3")||scanResult.pid.contains("E4")||scanResult.pid.contains("E6")){
            EcgLib.configSignal(channelId,0);
        }else {
            EcgLib.configSignal(channelId,1);
        }

        EcgLib.setBluePeripheral(this.mChannelId, this);

        // Created last, after the native channel is fully configured.
        initProcessor();
    }

    private void initProcessor() {
        processor = new ChEcgProcessor(this.mChannelId, this.mScanResult);
    }

    @Override
    public ChScanResult getScanResult() {
        return this.mScanResult;
    }

    @Override
    public void postRunableInThread(Runnable runnable) {
        mWorkHandler.post(runnable);
    }

    @Override
    public boolean isConnected() {
        return listener.isConnected();
    }

    @Override
    public void connect() {
        isStartMonitor = false;
        super.connect();
    }

    @Override
    public void disConnect(boolean forever) {
        isStartMonitor = false;
        super.disConnect(forever);
    }

    private void startDeviceMonitor() {
        // Also ends the retry loop below: once disconnected or stopped, the pending retry returns
        // here without writing.
        if (!listener.isConnected() || !this.isMonitor) {
            return;
        }

        // A failed write is retried every 1000 ms with no attempt limit, until it succeeds, the
        // link drops or monitoring is stopped.
        if (!writeStartCmd()) {
            CrLog.i("[SDK Manager] write start cmd failed, retry..");

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    startDeviceMonitor();
                }
            };

            mWorkHandler.postDelayed(runnable, 1000);
        } else {
            isStartMonitor = true;
        }
    }

    @Override
    public void startMonitor(final ChMonitorUserInfo userInfo) {
        CrLog.i("[SDK Manager] start monitor entry..");

        // Posted so the checks and the start write run on the work thread, in order with the
        // subscription steps already queued there.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (!listener.isConnected()) {
                    return;
                }

                if (isStartMonitor) {
                    CrLog.i("[SDK Manager] has already start monitor..");
                    return;
                }

                // The processor is started only on the transition into monitoring; a repeated
                // call, such as the automatic restart after reconnection, keeps the running
                // session and the first user info.
                if (!isMonitor) {
                    mUserInfo = userInfo;
                    processor.start(userInfo);
                }

                isMonitor = true;

                CrLog.i("[SDK Manager] run start monitor listenr state:" + listener.isConnected());
                startDeviceMonitor();
                // Fall checking is switched off on each start; configFallCherk can turn it back on
                // later.
                EcgLib.configFallCheck(mChannelId, false);
            }
        };

        postRunableInThread(runnable);
    }

    @Override
    public void reStart() {
        // Only clears the processor; no command is written to the device.
        processor.reset();
    }

    @Override
    public void stopMonitor() {
        // Runs on the caller's thread; the stop command is sent only while connected, but local
        // state is cleared in every case.
        if (listener.isConnected()) {
            boolean result = writeStopCmd();
            CrLog.w("[SDK Manager] writeStopCmd, result = " + result);
        }

        processor.stop();
        isMonitor = false;
        isStartMonitor = false;

        // A start runnable posted earlier runs after this on the work thread; it is stopped again there.
        postRunableInThread(new Runnable() {
            @Override
            public void run() {
                if (isMonitor) {
                    stopMonitor();
                }
            }
        });
    }

    @Override
    public boolean isMonitor() {
        return isMonitor;
    }

    private boolean writeStopCmd() {
        if (listener != null) {
            return EcgLib.sendPeripheralStop(this.mChannelId);
        } else {
            CrLog.w("[SDK Manager] write stop cmd failed because");
        }

        return false;
    }

    private boolean writeStartCmd() {
        if (listener != null) {
            boolean cmd = EcgLib.sendPeripheralStart(this.mChannelId);
            CrLog.i("[SDK Manager] write cmd result:" + cmd);
            return cmd;
        }

        return false;
    }

    @Override
    public boolean sendData(int mode, byte[] values) {
        if (listener != null) {
            // Version 3 devices take commands on the TX characteristic of the newer service, all
            // others on the data switcher of the older one.
            if (mScanResult.systemVersion == 3) {
                return listener.writeCmd(UUID_ECG_V3_SERVICE, UUID_ECG_V3_TX_CHARACTER, values);
            } else {
                return listener.writeCmd(UUID_ECG_SERVICE, UUID_ECG_DATA_SWITCHER, values);
            }
        }

        CrLog.i("write cmd failed, listener is null");
        return false;
    }

    @Override
    public void onRecevieDeviceStatus(int status) {
        // The status reported by the device decides, for version 3, whether data arrives by
        // notification or indication.
        listenData(status);
        // Reset after the call: a failure only schedules a retry one second later, so that retry
        // sequence starts counting from zero.
        tryDataTime = 0;
    }

    @Override
    public void configFallCherk(boolean enable){
        EcgLib.configFallCheck(this.mChannelId, enable);
    }

    @Override
    public void clearAccCalibration(){
        processor.clearAccCalibration();
    }

    @Override
    public void resetAccCalibration(int xOffset,int yOffset,int zOffset){
        processor.resetAccCalibration(xOffset,yOffset,zOffset);
    }

    @Override
    public void changeToLowerHz(){
    }

    @Override
    public void changeToNormalHz(){
    }

    @Override
    public void onServiceDiscovered(Message msg) {
        super.onServiceDiscovered(msg);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }

                // Version 3 subscribes only after the MTU change arrives in onMTUChanged; older
                // devices subscribe to data right away with status 0.
                if (mScanResult.systemVersion == 3) {
                    listener.requestMTU(247);
                } else {
                    listenData(0);
                    tryDataTime = 0;
                }

                // Five seconds later, if monitoring was active before this connection,
                // startMonitor reposts itself to the work thread and skips processor.start because
                // isMonitor is still true.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isMonitor) {
                            CrLog.i("[SDK Manager] Auto Monitor...");
                            startMonitor(mUserInfo);
                        }
                    }
                }, 5000);
            }
        };

        postRunableInThread(runnable);
    }

    @Override
    protected void onDescriptorWrite(Message msg) {
        ChBleData bleData = (ChBleData)msg.obj;

        // Each descriptor write completes one step and triggers the next: command subscribed leads
        // to battery, battery leads to the status query, data leads to the device-info query and a
        // battery read.
        if (mScanResult.systemVersion == 3) {
            if (bleData.characteristic.getUuid().equals(UUID_ECG_V3_COMMAND_CHARACTER)) {
                listenBattery();
            } else if (bleData.characteristic.getUuid().equals(GattListener.UUID_ECG_BATTERY_CHARACTER)) {
                queryDeviceStatus();
            } else if (bleData.characteristic.getUuid().equals(UUID_ECG_V3_DATA_CHARACTER)) {
                queryDeviceInfo();
                listener.readBattery();
            }
        } else {
            // The older layout only subscribes to its data characteristic, and then reads the
            // battery once.
            if (bleData.characteristic.getUuid().equals(UUID_ECG_CHARACTERISTIC)) {
                listener.readBattery();
            }
        }
    }

    @Override
    protected void onMTUChanged(Message msg) {
        // Starts the version 3 chain; the counter is cleared for a fresh retry sequence.
        listenCommand();
        tryCommandTime = 0;
    }

    private void listenBattery() {
        boolean result = listener.notifyCharacteristic(GattListener.UUID_ECG_BATTERY_SERVICE,
                GattListener.UUID_ECG_BATTERY_CHARACTER, true);
        // Retried every 500 ms with no attempt limit, for as long as services stay discovered.
        if (!result) {
            mWorkHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isServiceDiscovered) {
                        CrLog.i("[SDK Manager] again listenBattery");
                        listenBattery();
                    }
                }
            }, 500);
        }
    }

    private void listenData(final int status) {
        boolean result = true;
        if (mScanResult.systemVersion == 3) {
            CrLog.d("[SDK Manager] listenData status: " + status);
            // Status 1 enables notification; any other value, including the 0 used for older
            // devices, enables indication.
            if (status == 1) {
                result = listener.notifyCharacteristic(UUID_ECG_V3_SERVICE, UUID_ECG_V3_DATA_CHARACTER, true);
            } else {
                result = listener.indicationCharacteristic(UUID_ECG_V3_SERVICE, UUID_ECG_V3_DATA_CHARACTER, true);
            }
        } else {
            result = listener.notifyCharacteristic(UUID_ECG_SERVICE, UUID_ECG_CHARACTERISTIC, true);
        }

        if (!result) {
            mWorkHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Trace: each failing retry raises the count, 1 through 5, one second apart;
                    // the run that makes the fifth retry then also reaches the check below and
                    // disconnects if still connected, without forgetting the device.
                    if (isServiceDiscovered && isConnected() && tryDataTime < 5) {
                        CrLog.i("[SDK Manager] again listenData");
                        tryDataTime++;
                        listenData(status);
                    }

                    if (tryDataTime >= 5 && isConnected()) {
                        disConnect(false);
                    }
                }
            }, 1000);
        }
    }

    private void listenCommand() {
        boolean result = true;
        if (mScanResult.systemVersion == 3) {
            result = listener.notifyCharacteristic(UUID_ECG_V3_SERVICE, UUID_ECG_V3_COMMAND_CHARACTER, true);
        } else {
            // Older devices have no command characteristic to subscribe, so this step counts as
            // done.
            result = true;
        }

        if (!result) {
            mWorkHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isServiceDiscovered && isConnected() && tryCommandTime < 5) {
                        CrLog.i("[SDK Manager] again listenCommand");
                        tryCommandTime++;
                        listenCommand();
                    }

                    if (tryCommandTime >= 5 && isConnected()) {
                        disConnect(false);
                    }
                }
            }, 1000);
        }
    }

    private void queryDeviceInfo() {
        boolean result = true;
        if (mScanResult.systemVersion == 3) {
            result = EcgLib.sendQueryDeviceInfo(mChannelId);
        } else {
            result = true;
        }

        // Only version 3 can fail here; retries every 200 ms with no limit while services are
        // discovered.
        if (!result) {
            mWorkHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isServiceDiscovered) {
                        CrLog.i("[SDK Manager] again queryDeviceInfo");
                        queryDeviceInfo();
                    }
                }
            }, 200);
        }
    }

    private void queryDeviceStatus() {
        boolean result = EcgLib.sendQueryDeviceStatus(mChannelId);
        // Retried every 500 ms with no limit while services are discovered; the reply is expected
        // through onRecevieDeviceStatus, which continues the chain.
        if (!result) {
            mWorkHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isServiceDiscovered) {
                        queryDeviceStatus();
                    }
                }
            }, 500);
        }
    }

    @Override
    protected void onDisConnected(ChBleStatus bleStatus) {
        // Cleared before the base class handles the disconnect, so a reconnect always writes the
        // start command again.
        isStartMonitor = false;
        super.onDisConnected(bleStatus);
    }

    @Override
    public void onWriteCompleted(Message msg) {
        ChBleStatus bleStatus = (ChBleStatus)msg.obj;

        // Older layout: a first byte of 3 or 5 marks a start command, 4 a stop command, and any
        // other value is ignored.
        if (bleStatus.characteristic != null && bleStatus.characteristic.getUuid().equals(UUID_ECG_DATA_SWITCHER)) {
            byte[] values = bleStatus.characteristic.getValue();
            if (values != null && values.length > 0) {
                if (values[0] == 3 || values[0] == 5) {
                    onStartCmdWritten();
                } else if (values[0] == 4) {
                    onStopCmdWritten();
                }
            }
        } else if (bleStatus.characteristic != null &&
                bleStatus.characteristic.getUuid().equals(UUID_ECG_V3_TX_CHARACTER)) {
            byte[] values = bleStatus.characteristic.getValue();
            // Version 3: only values longer than four bytes with 0xB1 in the second byte count;
            // for example {x, 0xB1, x, x, 1} is a start, and any other fifth byte is a stop.
            if (values != null && values.length > 4 && values[1] == (byte)0xB1) {
                if (values[4] == 1) {
                    onStartCmdWritten();
                } else {
                    onStopCmdWritten();
                }
            }
        }
    }

    private void onStartCmdWritten() {
        ChSdkManager.getInstance().getCallback().onStartCmdResult(mScanResult, true);
        // The processor is cleared so samples from before this start are not carried into the new
        // session.
        processor.reset();
    }

    private void onStopCmdWritten() {
        ChSdkManager.getInstance().getCallback().onStopCmdResult(mScanResult, true);
    }

    @Override
    protected void onDataCome(Message msg) {
        ChBleData bleData = (ChBleData)msg.obj;
        if (processor != null) {
            // For version 3 the characteristic picks the handler; older devices send everything to
            // the processor as data.
            if (mScanResult.systemVersion == 3) {
                if (bleData.characteristic.getUuid().equals(UUID_ECG_V3_DATA_CHARACTER)) {
                    processor.onDataCome(bleData);
                } else if (bleData.characteristic.getUuid().equals(UUID_ECG_V3_COMMAND_CHARACTER)) {
                    processor.onCommandCome(bleData);
                } else if (bleData.characteristic.getUuid().equals(GattListener.UUID_ECG_BATTERY_CHARACTER) &&
                        bleData.values != null && bleData.values.length > 0) {

                    // Only the first byte is used, as a signed Java byte.
                    byte battery = bleData.values[0];
                    ChBatteryData batteryData = new ChBatteryData();
                    batteryData.battery = battery;
                    batteryData.device = this.mScanResult;

                    ChSdkManager.getInstance().getCallback().onBatteryData(batteryData);
                }
            } else {
                processor.onDataCome(bleData);
            }
        }
    }

    @Override
    protected void onRssi(Message msg) {
        ChBleStatus bleStatus = (ChBleStatus)msg.obj;
        // The RSSI reading is forwarded with the device it came from.
        ChSdkManager.getInstance().getCallback().onRssiData(mScanResult, bleStatus.rssi);
    }

    @Override
    protected void onConnected() {
        // Cleared before the base class handles the connection, so no start state carries over
        // from an earlier link.
        isStartMonitor = false;
        super.onConnected();
    }
}
