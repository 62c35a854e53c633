/*
 * Manages one Android GATT client connection to a scanned BLE device and turns its binder
 * callbacks into Message objects sent to a caller-supplied Handler. connect() opens the link and
 * arms a 60 s timeout. onConnectionStateChange then starts service discovery, and a successful
 * discovery can start a chained read of device-information characteristics. Reads, writes, MTU and
 * notification requests act only while the link is connected, and their results come back as
 * messages whose what is one of the STATE_ or DEVICE_ constants. A private Handler runs the
 * connect, discovery and MTU timers, while state and mGatt are shared by the public methods, the
 * callbacks and the runnables posted to the caller's handler.
 */
package com.melnovio.cherosdk.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.melnovio.cherosdk.tool.ChSimpleQueue;
import com.melnovio.cherosdk.tool.ChSimpleTypeQueue;
import com.melnovio.cherosdk.tool.CrLog;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Bluetooth GATT callback.
 */
public class GattListener extends BluetoothGattCallback implements Callable {

   
    private String Tag = "GattListener";

    /**
     * Needed only by connect() to open the GATT client.
     */
    private Context context;

    /**
     * Supplies the device to connect to, the pid used in logs and the systemVersion that picks the
     * device-info read path.
     */
    private ChScanResult scanResult;

    /**
     * Non-null from a successful connect() until a disconnect, timeout or release closes it; every
     * GATT operation checks it first.
     */
    private BluetoothGatt mGatt;

    /**
     * Caller's handler; it receives every outgoing message and runs the posted state updates, so
     * those updates happen on its thread.
     */
    private Handler handler; 
    /**
     * Connection state read by isConnected() and the guards; it is changed directly by connect(),
     * disconnect(), release() and the connect timeout, and through posted runnables by the
     * connection callback.
     */
    private int state = STATE_DISCONNECTED;
    /**
     * The values 0 to 3 equal the platform's BluetoothGatt connection-state values, so state is
     * compared against either set interchangeably.
     */
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_DISCONNECTING = 3;
    /**
     * Message what codes sent to the caller when the matching GATT callback arrives.
     */
    public static final int STATE_CHARACTERISTIC_READ = 4;
    public static final int STATE_CHARACTERISTIC_WRITE = 5;
    public static final int STATE_CHARACTERISTIC_CHANGE = 6;
    public static final int STATE_DESCRIPTOR_READ = 7;
    public static final int STATE_DESCRIPTOR_WRITE = 8;
    public static final int STATE_RELIABLE_WRITE_COMPLETED = 9;
    public static final int STATE_READ_REMOTE_RSSI = 10;
    public static final int STATE_MTU_CHANGE = 11;
    public static final int STATE_SERVICES_DISCOVERED = 12;
    public static final int READ_METHOD = 12;

    /**
     * Codes used both for the private timer messages on gattHandler and, when forwarded, as
     * message codes for the caller.
     */
    public static final int DISCOVER_SERVICE_TIMEOUT = 13;
    public static final int DISCOVER_SERVICE_FAILED = 14;
    public static final int DEVICE_CONNECT_TIMEOUT = 15;
    public static final int DEVICE_MTU_CHANGED = 16;
    public static final int DEVICE_MTU_TIMEOUT = 17;



    /**
     * Descriptor written by notifyCharacteristic and indicationCharacteristic to switch sending on
     * or off at the peripheral.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Service and characteristics read one at a time by requestDeviceInfo after discovery.
     */
    public static final UUID SERVICE_DEVICE_INFO = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_MANUFACTURER_NAME = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_MODEL_NUMBER = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_HARDWARE_REVISION = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_FIRMWARE_REVISION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");



    /**
     * Used only by readBattery; the value arrives as a STATE_CHARACTERISTIC_READ message.
     */
    public static final UUID UUID_ECG_BATTERY_SERVICE = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_ECG_BATTERY_CHARACTER = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb");


    /**
     * Timer handler created with no Looper argument, so it runs on the looper of the thread that
     * constructs this listener; each message here is a delayed timeout or retry.
     */
    private Handler gattHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Forwarded only if the link is still connected, so a discovery timeout that fires
            // after a disconnect is dropped.
            if (msg.what == DISCOVER_SERVICE_TIMEOUT) { // discover service timeout
                CrLog.e("[SDK Manager] Discover service timeout, current state : " + state);
                if (state == STATE_CONNECTED) {
                    sendMsg(DISCOVER_SERVICE_TIMEOUT, null);
                }
            } else if (msg.what == DISCOVER_SERVICE_FAILED) {  // discover service failed
                // The retry goes back through discoverServices, which schedules another retry 1 s
                // later if starting fails again, and stops once mGatt is null.
                discoverServices();
            } else if (msg.what == DEVICE_CONNECT_TIMEOUT) {
                // Fires 60 s after connect() if no connection state was reported; the client is
                // closed so the next connect() starts fresh from the disconnected state.
                CrLog.e("[SDK Manager] connect device timeout.");
                if (mGatt != null) {
                    mGatt.close();
                    mGatt = null;
                }
                state = STATE_DISCONNECTED;
                sendMsg(DEVICE_CONNECT_TIMEOUT, null);
            } else if (msg.what == DEVICE_MTU_TIMEOUT) {
                CrLog.e("[SDK Manager] request mtu timeout.");
                sendMsg(DEVICE_MTU_TIMEOUT, null);
            }
        }
    };

    /**
     * Only stores the context and scan result; no connection is attempted until connect().
     */
    public GattListener(Context context, ChScanResult scanResult) {
        super();
        CrLog.i("[SDK Manager] GattListener init");
        state = STATE_DISCONNECTED;
        this.context = context;
        this.scanResult = scanResult;
    }

    /**
     * Set this before connect(): while it is null, sendMsg drops every message and
     * onConnectionStateChange returns early.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
    public Handler getHandler() {
        return handler;
    }

    /**
     * Message.obtain takes a message from the platform pool; nothing is sent when no handler is
     * set.
     */
    private void sendMsg(int what, Object obj) {
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }

    /**
     * Called on a binder thread; the state change and the follow-up work are posted to the
     * caller's handler so that they run on its thread.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        CrLog.i(Tag ,"[SDK Manager] pid: " + scanResult.pid + " connect status : " + status + " onConnectionStateChange " + newState);
        if (handler == null) {
            return;
        }
        // Captured by the posted runnables and delivered as the message obj, carrying the raw
        // status and newState.
        ChBleStatus bleStatus = new ChBleStatus();
        bleStatus.state = newState;
        bleStatus.gatt = gatt;
        bleStatus.status = status;
        // On connect, the state is set before discoverServices runs, so the discovery timeout
        // handler sees STATE_CONNECTED and forwards.
        if (newState == BluetoothGatt.STATE_CONNECTED) { // Connected
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setState(STATE_CONNECTED);
                    sendMsg(STATE_CONNECTED, bleStatus);
                    discoverServices();

                }
            });

        } else if (newState == BluetoothGatt.STATE_DISCONNECTED) { // close
            // Cancelling these first keeps a discovery or MTU timeout from reaching the caller
            // after the link is gone.
            gattHandler.removeMessages(DISCOVER_SERVICE_TIMEOUT);
            gattHandler.removeMessages(DEVICE_MTU_TIMEOUT);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // disconnect and close free the client; a later connect() creates a new one.
                    if (mGatt != null) {
                        mGatt.disconnect();
                        mGatt.close();
                        mGatt = null;
                    }
                    setState(STATE_DISCONNECTED);
                    sendMsg(STATE_DISCONNECTED, bleStatus);
                }
            });
        } 
        // Any reported state cancels the connect timeout; this line is reached only when a handler
        // is set, because of the early return above.
        gattHandler.removeMessages(DEVICE_CONNECT_TIMEOUT);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // The discovery attempt has answered, so its 5 s timeout is cancelled whatever the status.
        gattHandler.removeMessages(DISCOVER_SERVICE_TIMEOUT);
        // On success, and unless turned off with setReadDeviceInfo(false), the four read flags are
        // cleared and the device-info read chain starts on the caller's handler.
        if (status == BluetoothGatt.GATT_SUCCESS && readDeviceInfo) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    readSoftResult = false;
                    readHardResult = false;
                    readModelResult = false;
                    readFirwareResult = false;
                    requestDeviceInfo();
                }
            });
        }
        
        // The discovery result goes to the caller for every status, success or failure, alongside
        // any device-info reads.
        ChBleStatus bleStatus = new ChBleStatus();
        bleStatus.gatt = gatt;
        bleStatus.status = status;
        sendMsg(STATE_SERVICES_DISCOVERED, bleStatus);
        CrLog.i(Tag,  " [SDK Manager] " + status + " onServicesDiscovered "  + gatt.getServices().size());
        // Logs each discovered service and its characteristics; nothing else uses this listing.
        List<BluetoothGattService> list = gatt.getServices();
        for (BluetoothGattService bluetoothGattService : list) {
            CrLog.i(Tag,  " [SDK Manager] onServicesDiscovered "  + bluetoothGattService.getUuid().toString() + " getType= " + bluetoothGattService.getType());
            List<BluetoothGattCharacteristic> characters = bluetoothGattService.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characters) {
                CrLog.i(Tag,  " [SDK Manager] onServicesDiscovered character:" + characteristic.getUuid().toString());
            }
        }

    }

    /**
     * Only the characteristic and its value are forwarded; the status appears only in the log, so
     * the caller cannot tell a failed read from the message.
     */
    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);
        CrLog.i(Tag, " [SDK Manager] " + status + " onCharacteristicRead "  + " getUuid=" + characteristic.getUuid().toString() +" " + characteristic.getDescriptors());
        ChBleData data = new ChBleData();
        data.characteristic = characteristic;
        data.values = characteristic.getValue();
        sendMsg(STATE_CHARACTERISTIC_READ, data);
    }

    /**
     * The write status, GATT and characteristic are forwarded so the caller can match the result
     * to the writeCmd call that caused it.
     */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        ChBleStatus bleStatus = new ChBleStatus();
        bleStatus.status = status;
        bleStatus.gatt = gatt;
        bleStatus.characteristic = characteristic;
        sendMsg(STATE_CHARACTERISTIC_WRITE, bleStatus);
        CrLog.i(Tag, " [SDK Manager] " + status + " onCharacteristicWrite "  + " getUuid=" + characteristic.getUuid().toString() +" " + characteristic.getDescriptors());
    }

    /**
     * Notification or indication data from the peripheral; besides being forwarded, each packet's
     * length feeds checkSpeed.
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        try {
            ChBleData data = new ChBleData();
            data.characteristic = characteristic;
            data.values = characteristic.getValue();
            sendMsg(STATE_CHARACTERISTIC_CHANGE, data);
            // A null value is still forwarded but is kept out of the throughput statistics.
            if (characteristic.getValue() != null) {
                checkSpeed(characteristic.getValue().length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorRead(gatt, descriptor, status);
        CrLog.i(Tag, " [SDK Manager] " + status + " onDescriptorRead ");
    }

    /**
     * Completes a notify or indication request; the caller gets the owning characteristic but not
     * the status.
     */
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        ChBleData data = new ChBleData();
        data.characteristic = descriptor.getCharacteristic();
        sendMsg(STATE_DESCRIPTOR_WRITE, data);
        CrLog.i(Tag, " [SDK Manager] " + status + " onDescriptorWrite descriptor uuid: " + descriptor.getCharacteristic().getUuid());
    }

    /**
     * Logged only; no message is sent to the caller.
     */
    @Override
    public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
        super.onReliableWriteCompleted(gatt, status);
        CrLog.i(Tag, " [SDK Manager] " + status + " onReliableWriteCompleted ");
    }

    /**
     * Result of readRssi, delivered with the rssi value and the status.
     */
    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        super.onReadRemoteRssi(gatt, rssi, status);
        ChBleStatus bleStatus = new ChBleStatus();
        bleStatus.gatt = gatt;
        bleStatus.rssi = rssi;
        bleStatus.status = status;
        sendMsg(STATE_READ_REMOTE_RSSI, bleStatus);
    }

    /**
     * Cancels the MTU timeout armed by requestMTU, so the caller gets DEVICE_MTU_CHANGED and no
     * timeout.
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        gattHandler.removeMessages(DEVICE_MTU_TIMEOUT);
        CrLog.i(Tag ," [SDK Manager] " + status + " onMtuChanged :" + mtu);
        // The mtu is boxed to an Integer in msg.obj.
        sendMsg(DEVICE_MTU_CHANGED, mtu);
    }

    /**
     * If starting discovery fails, it retries after 1 s through DISCOVER_SERVICE_FAILED; if it
     * starts, a 5 s timeout is armed, which onServicesDiscovered or a disconnect cancels.
     */
    private void discoverServices() {
        if (mGatt == null) {
            return;
        }
        if (!mGatt.discoverServices()) { // Returns true if the remote service discovery has been started successfully
            CrLog.e(Tag, " [SDK Manager]  discover service failed.. retry after 1s");
            gattHandler.sendEmptyMessageDelayed(DISCOVER_SERVICE_FAILED, 1000);
        } else {
            gattHandler.sendEmptyMessageDelayed(DISCOVER_SERVICE_TIMEOUT, 5000);
            CrLog.i("[SDK Manager] discover service doing..");
        }

    }

    private void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * read rssi;
     */
    public void readRssi() {
        // Runs on the caller's handler and reads only while connected; the value returns through
        // onReadRemoteRssi as STATE_READ_REMOTE_RSSI.
        handler.post(new Runnable() {
            @SuppressLint("MissingPermission")
            @Override
            public void run() {
                if (mGatt != null && isConnected()) {
                    mGatt.readRemoteRssi();
                }
            }
        });

    }

    /**
     * read battery level;
     */
    public void readBattery() {

        // Returns silently unless connected; a failure to find the service or start the read is
        // only logged.
        if (isConnected() == false) {
            return;
        }

        CrLog.i("[SDK Manager] readBattery");

        BluetoothGattService bleBatteyService = mGatt.getService(UUID_ECG_BATTERY_SERVICE);

        if (bleBatteyService == null) {
            CrLog.e("[SDK Manager] can not find battery service");
            return;
        }
        BluetoothGattCharacteristic bleBattery = bleBatteyService.getCharacteristic(UUID_ECG_BATTERY_CHARACTER);

        Boolean readRet = mGatt.readCharacteristic(bleBattery);
        if (readRet == false) {
            CrLog.e("[SDK Manager] read battery failed");
        }
    }

    /**
     * Request an MTU size used for a given connection.
     * When performing a write request operation (write without response), the data sent is truncated to the MTU size
     * @param mtu 
     * @return
     */
    public boolean requestMTU(int mtu) {
        // Always arms a DEVICE_MTU_TIMEOUT, so the caller hears back either way: 5 s when the
        // request started, 500 ms when it did not. The request cannot start without a client or
        // below API 21.
        boolean result = false;

        if (mGatt != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = mGatt.requestMtu(mtu);
        }
        CrLog.i("[SDK Manager] request mtu result:" + result);
        if (result) {
            gattHandler.sendEmptyMessageDelayed(DEVICE_MTU_TIMEOUT, 5000);
        } else {
            gattHandler.sendEmptyMessageDelayed(DEVICE_MTU_TIMEOUT, 500);
        }
        return result;
    }

    /**
     * Needs an open GATT client from connect(), since mGatt is used with no null check.
     */
    @SuppressLint("NewApi")
    public boolean requestConnectionPriority(int connectionPriority) {
        boolean result = mGatt.requestConnectionPriority(connectionPriority);
        CrLog.i("[SDK Manager] requestConnectionPriority: " + connectionPriority + " result:" + result);
        return result;
    }

    /**
     * Connect to GATT Server hosted by this device.
     * @return
     */
    @SuppressLint("MissingPermission")
    public boolean connect() {

        // If the client is connecting or disconnecting, a retry runs 4 s later; if the state is
        // still stuck then, it closes the client, forces the disconnected state and calls
        // connect() again. From disconnected, it sets connecting, tells the caller, opens an
        // LE-transport client on API 23 and above with autoConnect false, and arms the 60 s
        // timeout. When already connected, it does nothing and returns true.
        if (scanResult == null) {
            return false;
        }

        CrLog.i("[SDK Manager] connect current state:" + state);
        if (state == BluetoothGatt.STATE_CONNECTING || state == BluetoothGatt.STATE_DISCONNECTING) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (state == BluetoothGatt.STATE_CONNECTING || state == BluetoothGatt.STATE_DISCONNECTING) {
                        CrLog.i("[SDK Manager] set state: STATE_DISCONNECTED");
                        if (mGatt != null) {
                            mGatt.close();
                            mGatt = null;
                        }
                        state = STATE_DISCONNECTED;
                    }
                    connect();
                }
            }, 4*1000);
            return true;
        } else if (state == BluetoothGatt.STATE_DISCONNECTED) {
            // Set before connectGatt so that a second connect() call made meanwhile goes down the
            // delayed-retry branch and does not open a second client.
            state = BluetoothGatt.STATE_CONNECTING;
            if (handler != null) {
                handler.sendEmptyMessage(BluetoothGatt.STATE_CONNECTING);
                }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mGatt = scanResult.device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } else {
                mGatt = scanResult.device.connectGatt(context, false, this);
            }


            if (mGatt != null) {
                CrLog.i("[SDK Manager] connectGatt success..");
                gattHandler.sendEmptyMessageDelayed(DEVICE_CONNECT_TIMEOUT, 60 * 1000);
                return true;
            } else {
                CrLog.e("[SDK Manager] connectGatt failed..");
                // No client was created, so the state goes back to disconnected and the caller is
                // told with what = STATE_DISCONNECTED.
                state = BluetoothGatt.STATE_DISCONNECTED;
                if (handler != null) {
                    handler.sendEmptyMessage(BluetoothGatt.STATE_DISCONNECTED);
                    }
                return false;
            }

        }
        return true;
    }

    /**
     * Disconnects an existing connection or cancel a pending connection. The disconnection result is reported asynchronously through the onConnectionStateChange(BluetoothGatt, int, int) callback.
     */
    @SuppressLint("MissingPermission")
    public void disconnect() {
        // Cancels all four timers first, so no stale timeout or discovery retry acts on this link.
        CrLog.i("[SDK Manager] gattlistener disconnect.. state:" + state);
        gattHandler.removeMessages(DISCOVER_SERVICE_FAILED);
        gattHandler.removeMessages(DISCOVER_SERVICE_TIMEOUT);
        gattHandler.removeMessages(DEVICE_CONNECT_TIMEOUT);
        gattHandler.removeMessages(DEVICE_MTU_TIMEOUT);
        if (mGatt != null && state != BluetoothGatt.STATE_DISCONNECTING && state != BluetoothGatt.STATE_DISCONNECTED) {
            mGatt.disconnect();
            // A connection still being made is closed at once and marked disconnected; an
            // established one is marked disconnecting, and onConnectionStateChange closes it when
            // the link drops.
            if (state == BluetoothGatt.STATE_CONNECTING) {
                mGatt.close();
                mGatt = null;
                state = BluetoothGatt.STATE_DISCONNECTED;
            } else
            state = BluetoothGatt.STATE_DISCONNECTING;
        }
    }

    /**
     * Only STATE_CONNECTED counts; connecting and disconnecting both return false.
     */
    public boolean isConnected() {
        return state == BluetoothGatt.STATE_CONNECTED;
    }

    /**
     * write a command value to peripheral
     * @param serviceUUID
     * @param characterUUID
     * @param data
     * @return
     */
    @SuppressLint("MissingPermission")
    public boolean writeCmd(UUID serviceUUID, UUID characterUUID, byte[] data) {

        // Works only when connected and both the service and characteristic are found; otherwise
        // it returns false. The value is stored in the characteristic, and the outcome arrives in
        // onCharacteristicWrite as STATE_CHARACTERISTIC_WRITE.
        if (mGatt != null && isConnected()) {
            BluetoothGattService bleService = mGatt.getService(serviceUUID);
            if (bleService != null) {
                BluetoothGattCharacteristic bleCharacter = bleService.getCharacteristic(characterUUID);
                if (bleCharacter == null) {
                    CrLog.e("write cmd failed, characteristic can not found");
                    return false;
                }
                bleCharacter.setValue(data);
                boolean ret = mGatt.writeCharacteristic(bleCharacter);
                CrLog.e("write cmd, mGatt writeCharacteristic.. " + ret);
                return ret;
            } else {
                CrLog.e("write cmd failed, service can not found");
                return false;
            }

        } else {
            CrLog.e("write cmd failed, mGatt is null");
            return false;
        }
    }

    /**
     * Enable or disable notifications for a given characteristic.
     * @param serviceUUID
     * @param characterUUID
     * @return
     */
    public boolean notifyCharacteristic(UUID serviceUUID, UUID characterUUID, boolean enabled) {

        // Works only when connected, with the service, the characteristic and its configuration
        // descriptor all present; otherwise it returns false.
        if (mGatt != null && isConnected()) {
            BluetoothGattService bleService = mGatt.getService(serviceUUID);
            if (bleService != null) {
                BluetoothGattCharacteristic bleCharacter = bleService.getCharacteristic(characterUUID);
                if (bleCharacter == null) {
                    return false;
                }
                if (!mGatt.setCharacteristicNotification(bleCharacter, enabled)) {
                    CrLog.e("[SDK Manager] set setCharacteristicNotification failed, uuid:" + characterUUID.toString());
                    return false;
                }

                // The peripheral sends only after its Client Characteristic Configuration
                // descriptor is written; setCharacteristicNotification only sets local
                // delivery. The write completes in onDescriptorWrite as STATE_DESCRIPTOR_WRITE.
                BluetoothGattDescriptor descriptor = bleCharacter.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID);
                if (descriptor == null) {
                    CrLog.e("[SDK Manager] get descriptor failed.");
                    return false;
                } else {
                    descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    boolean ret = mGatt.writeDescriptor(descriptor);
                    CrLog.e("notify cmd, mGatt notifyCharacteristic.. " + ret);
                    return ret;
                }
            }
        }
        return false;
    }

    /**
     * Same steps as notifyCharacteristic, but enabling writes the indication value; disabling
     * writes the same disable value as notifyCharacteristic.
     */
    public boolean indicationCharacteristic(UUID serviceUUID, UUID characterUUID, boolean enabled) {
        if (mGatt != null && isConnected()) {
            BluetoothGattService bleService = mGatt.getService(serviceUUID);
            if (bleService != null) {
                BluetoothGattCharacteristic bleCharacter = bleService.getCharacteristic(characterUUID);
                if (bleCharacter == null) {
                    return false;
                }
                if (!mGatt.setCharacteristicNotification(bleCharacter, enabled)) {
                    CrLog.e("[SDK Manager] set setCharacteristicNotification failed, uuid:" + characterUUID.toString());
                    return false;
                }

                BluetoothGattDescriptor descriptor = bleCharacter.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_DESCRIPTOR_UUID);
                if (descriptor == null) {
                    CrLog.e("[SDK Manager] get descriptor failed.");
                    return false;
                } else {
                    descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_INDICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    boolean ret = mGatt.writeDescriptor(descriptor);
                    CrLog.e("indication cmd, mGatt indicationCharacteristic.. " + ret);
                    return ret;
                }
            }
        }
        return false;
    }

    /**
     *  Disable notifications/indications for a given characteristic.
     * @param serviceUUID
     * @param characterUUID
     * @return
     */
    public boolean stopNotifyCharacteristic(UUID serviceUUID, UUID characterUUID) {
        // Only turns off local delivery; no descriptor is written, so the peripheral is not told
        // to stop sending.
        if (mGatt != null && isConnected()) {
            BluetoothGattService bleService = mGatt.getService(serviceUUID);
            if (bleService != null) {
                BluetoothGattCharacteristic bleCharacter = bleService.getCharacteristic(characterUUID);
                if (bleCharacter == null) {
                    return false;
                }
                return mGatt.setCharacteristicNotification(bleCharacter, false);
            }
        }
        return false;
    }

    /**
     * Leaves the object with no handler, so later callbacks send nothing until setHandler is
     * called again.
     */
    @SuppressLint("MissingPermission")
    public void release() {
        CrLog.i("[SDK Manager] gatt listener release");
        if (mGatt != null) {
            // Clearing the handler first stops every further message to the caller. A live link is
            // disconnected, and the GATT client is closed in every state.
            handler = null;
            if (isConnected()) {
                mGatt.disconnect();
            }
            mGatt.close();
            mGatt = null;
            state = STATE_DISCONNECTED;
        }
    }

    /**
     * Window size of both queues: rates are worked out over the latest 200 notification packets.
     */
    private static final int SPEED_SIZE = 200;
    ChSimpleTypeQueue<Long> timeQueue = new ChSimpleTypeQueue<>(SPEED_SIZE, Long.class);
    ChSimpleQueue lenQueueNum = new ChSimpleQueue(SPEED_SIZE);
    long lastSpeedCheckTime = 0;
    /**
     * Logs the receive rate at most once per 5 s. Example: if the 200 newest packets span 2000 ms,
     * it logs 200 / (2000 / 1000) = 100 packets per second and total bytes / 2 bytes per second.
     * queueSpanMs stays at 1.0 until the time queue holds 200 entries.
     */
    private void checkSpeed(int size) {
        long currentTime = System.currentTimeMillis();
        timeQueue.addValue(currentTime);
        lenQueueNum.addValue(size);
        float queueSpanMs = 1.0f;
        if (currentTime - lastSpeedCheckTime > 5*1000) {
            lastSpeedCheckTime = currentTime;
            if (timeQueue.getCount() >= SPEED_SIZE) {
                queueSpanMs = timeQueue.getValue(SPEED_SIZE-1) - timeQueue.getValue(0);
                CrLog.d("r [SDK Manager] ecevice data 每秒 : " + SPEED_SIZE / (queueSpanMs / 1000) + " 个包");
            }
            if (lenQueueNum.getCount() >= SPEED_SIZE) {
                CrLog.d("[SDK Manager] recevice data =====> 平均每秒 收到: " + (lenQueueNum.getTotal() / (queueSpanMs / 1000)) + "个byte");
                CrLog.d("[SDK Manager] recevice data 每包数据: " + (lenQueueNum.getAvg()) + " 个byte");
            }
        }
    }

    @Override
    public Object call() throws Exception {
        return null;
    }

    /**
     * 是否读取设备基本信息 如版本，model
     */
    private boolean readDeviceInfo = true;
    /**
     * Takes effect on the next onServicesDiscovered; false skips the device-info read chain.
     */
    public void setReadDeviceInfo(boolean readDeviceInfo) {
        this.readDeviceInfo = readDeviceInfo;
    }

    /**
     * Each flag turns true once readCharacteristic has started that read, not when the value
     * arrives; the firmware flag is also set true when that characteristic is missing.
     */
    private boolean readSoftResult = false;
    private boolean readHardResult = false;
    private boolean readModelResult = false;
    private boolean readFirwareResult = false;

    /**
     * Returns unless a client exists, the link is connected and the device-information service was
     * discovered; it looks up the four characteristics once and reuses them in each delayed run.
     */
    @SuppressLint("MissingPermission")
    private void requestDeviceInfo() {
        if (mGatt == null) {
            return;
        }

        BluetoothGattService deviceInfoService = mGatt.getService(SERVICE_DEVICE_INFO);
        if (state != STATE_CONNECTED || deviceInfoService == null) {
            return;
        }
        BluetoothGattCharacteristic characteristicSoftWare = deviceInfoService.getCharacteristic(CHARACTERISTIC_SOFTWARE_REVISION);
        BluetoothGattCharacteristic characteristicHardWare = deviceInfoService.getCharacteristic(CHARACTERISTIC_HARDWARE_REVISION);
        BluetoothGattCharacteristic characteristicModelNumber = deviceInfoService.getCharacteristic(CHARACTERISTIC_MODEL_NUMBER);
        BluetoothGattCharacteristic characteristicFirmwareNumber = deviceInfoService.getCharacteristic(CHARACTERISTIC_FIRMWARE_REVISION);
        // Each run, 2 s apart, starts at most one read, in the order software, hardware, then
        // firmware when systemVersion is 3 or model otherwise. Example with systemVersion 3:
        // software, then hardware, then firmware.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mGatt == null) {
                    return;
                }
                if (characteristicSoftWare != null && !readSoftResult) {
                    readSoftResult = mGatt.readCharacteristic(characteristicSoftWare);
                    CrLog.e(" [SDK Manager] read software:" + readSoftResult);
                } else if (characteristicHardWare != null && !readHardResult) {
                    readHardResult = mGatt.readCharacteristic(characteristicHardWare);
                    CrLog.e(" [SDK Manager] read hardware:" + readHardResult);
                } else if (scanResult.systemVersion == 3) {
                    if (characteristicFirmwareNumber == null) {
                        CrLog.i("[SDK Manager] not found FirmwareNumber");
                        readFirwareResult = true;// firmware revision not supported
                    }
                    if (characteristicFirmwareNumber != null && !readFirwareResult) {
                        readFirwareResult = mGatt.readCharacteristic(characteristicFirmwareNumber);
                        CrLog.e(" [SDK Manager] read Firware:" + readFirwareResult);
                    }
                } else if (characteristicModelNumber != null && !readModelResult) {
                    readModelResult = mGatt.readCharacteristic(characteristicModelNumber);
                    CrLog.e(" [SDK Manager] read model:" + readModelResult);
                }
                // The chain reschedules itself every 2 s until the software, hardware and firmware
                // flags are all true; it also stops at any earlier run once mGatt is null or the
                // link is no longer connected.
                if (!readHardResult || !readSoftResult || !readFirwareResult) {
                    requestDeviceInfo();
                }
            }
        }, 2000);


    }

}
