/*
 * Stand-in for the BLE devices the app talks to: an ECG patch, a sleep patch (an ECG patch of sub
 * type 4, the kind the app's sleep monitoring lists), an ECG patch of protocol version 3 and a
 * thermometer patch. The
 * devices are not rebuilt; under Robolectric this class makes them appear in the phone's BLE scan
 * and answer the GATT calls, through Robolectric's Bluetooth shadows. For tests and the start
 * only; the app's code does not know it.
 *
 * Use: BleDeviceStandIn devices = BleDeviceStandIn.install();   (once per test, before scanning)
 *
 * install() switches the phone's Bluetooth on and registers the devices' advertisements with the
 * LE scanner (a scan started later finds them; a scan already running gets them at once). When
 * the app connects (BluetoothDevice.connectGatt), the device connects shortly after and offers
 * its services. Its answers and notifications come on the device's own "radio" thread in real
 * time, as a real Bluetooth stack's do, a few ms after the request:
 *  - ECG patch and sleep patch (type 2, protocol version 2): after the app has enabled notifications on the data
 *    characteristic and written the start command (1 byte: 3 or 5) to the switcher, it sends an
 *    ECG packet every 40 ms (10 samples, 250 Hz, lead on) and an accelerometer packet every 250 ms
 *    (8 samples, 32 Hz) until the stop command (4) or the end of the link. ECG samples are
 *    ecgSample(0), ecgSample(1), ... counted from each start: a beat at the rate setHeartRate
 *    sets (60 a minute unless set), every n-th of them 40 % of a beat early once setEarlyBeats(n)
 *    is set (none unless set). Format: E1, sequence number, lead state 1, sample count,
 *    samples as signed 16-bit little-endian. The accelerometer (1024 a g) shows the wearer
 *    lying, turning over every 10 s (back, left side, back, right side; a second of tossing at
 *    each turn) and breathing. Format: E2, sequence number, sample count, samples of x, y, z as
 *    signed 16-bit little-endian.
 *  - ECG patch of protocol version 3 (firmware 1.0.3): the same packets, notified on its data
 *    characteristic once the app has asked its status (A5 B2 on the TX characteristic, answered
 *    A5 B2 00 01 01 on the command characteristic) and subscribed, between the frames
 *    A5 B1 00 01 01 (start) and A5 B1 00 01 00 (stop) on the TX characteristic. Its DFU
 *    bootloader is not rebuilt.
 *  - thermometer (type 1): after the app has enabled notifications on the temperature
 *    characteristic it sends a reading after 1 s and then every reading interval (4 s; the
 *    command C1 <seconds> changes it and is answered at once with a reading). Format: A1,
 *    flags 0, then body temperature and sensors 1-3 as unsigned 16-bit little-endian in
 *    0.01 degC; the body temperature is setBodyTemperature's (36.50 degC unless set).
 *  - all: battery level (read), device information strings (read), RSSI -55.
 * Advertisements carry the name and manufacturer data under company id 0xFFFF: type (16-bit
 * little-endian), sub type, protocol version, pid (ASCII).
 */
package standin.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public final class BleDeviceStandIn {

    public static final String ECG_MAC = "C0:FF:EE:00:00:02";
    public static final String ECG_NAME = "ECG Patch";
    public static final String ECG_PID = "12000001";
    public static final String SLEEP_MAC = "C0:FF:EE:00:00:04";
    public static final String SLEEP_NAME = "Sleep Patch";
    public static final String SLEEP_PID = "12000004";
    public static final String TEMP_MAC = "C0:FF:EE:00:00:01";
    public static final String TEMP_NAME = "Thermometer";
    public static final String TEMP_PID = "20240001";
    public static final String ECG3_MAC = "C0:FF:EE:00:00:03";
    public static final String ECG3_NAME = "ECG Patch 3";
    public static final String ECG3_PID = "13000001";
    public static final String ECG3_FIRMWARE = "1.0.3";

    public static final int ECG_SAMPLES_PER_PACKET = 10;
    public static final long ECG_PACKET_MS = 40;
    public static final int ACC_SAMPLES_PER_PACKET = 8;
    public static final long ACC_PACKET_MS = 250;
    public static final int RSSI = -55;

    /* the devices' GATT layout */
    static final UUID CCCD = uuid16(0x2902);
    static final UUID BATTERY_SERVICE = uuid16(0x180F);
    static final UUID BATTERY_LEVEL = uuid16(0x2A19);
    static final UUID DEVICE_INFO_SERVICE = uuid16(0x180A);
    static final UUID MODEL_NUMBER = uuid16(0x2A24);
    static final UUID FIRMWARE_REVISION = uuid16(0x2A26);
    static final UUID HARDWARE_REVISION = uuid16(0x2A27);
    static final UUID SOFTWARE_REVISION = uuid16(0x2A28);
    static final UUID ECG_SERVICE = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7");
    static final UUID ECG_DATA = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8");
    static final UUID ECG_SWITCHER = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb9");
    static final UUID ECG3_SERVICE = UUID.fromString("554b0001-15e1-4af1-a6e3-588089f20b68");
    static final UUID ECG3_DATA = UUID.fromString("554b0002-15e1-4af1-a6e3-588089f20b68");
    static final UUID ECG3_TX = UUID.fromString("554b0003-15e1-4af1-a6e3-588089f20b68");
    static final UUID ECG3_COMMAND = UUID.fromString("554b0004-15e1-4af1-a6e3-588089f20b68");
    static final UUID TEMP_SERVICE = uuid16(0xFFE0);
    static final UUID TEMP_DATA = uuid16(0xFFE1);
    static final UUID TEMP_COMMAND = uuid16(0xFFE2);

    /** Delay of every answer of the devices, as over the air. */
    private static final long RADIO_DELAY_MS = 5;
    private static final long CONNECT_DELAY_MS = 50;

    private static BleDeviceStandIn sCurrent;

    private final ScheduledExecutorService radio = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "ble-stand-in-radio");
        thread.setDaemon(true);
        return thread;
    });
    private volatile float bodyTemperature = 36.50f;
    private volatile int heartRate = 60;
    private volatile int earlyBeats = 0;

    private BleDeviceStandIn() {
    }

    /**
     * Installs the devices in the current Robolectric environment; the devices of an earlier
     * install go off the air.
     */
    public static synchronized BleDeviceStandIn install() {
        if (sCurrent != null) {
            sCurrent.radio.shutdownNow();
        }
        BleDeviceStandIn standIn = new BleDeviceStandIn();
        sCurrent = standIn;

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        ShadowBluetoothLeScanner shadowScanner = shadowOf(scanner);
        for (Device device : new Device[]{standIn.new EcgPatch(ECG_MAC, ECG_NAME, 1, ECG_PID), standIn.new Thermometer(),
                standIn.new EcgPatch(SLEEP_MAC, SLEEP_NAME, 4, SLEEP_PID), standIn.new EcgPatchV3()}) {
            BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(device.mac);
            ShadowBluetoothDevice shadowDevice = shadowOf(bluetoothDevice);
            shadowDevice.setName(device.name);
            shadowDevice.setGattConnectionInterceptor(gatt -> standIn.onNewConnection(device, gatt));
            ScanResult result = new ScanResult(bluetoothDevice, ScanRecord.parseFromBytes(device.advertisement()),
                    RSSI, SystemClock.elapsedRealtimeNanos());
            shadowScanner.addScanResult(result);
            for (ScanCallback callback : shadowScanner.getScanCallbacks()) {
                callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        return standIn;
    }

    /** Body temperature the thermometer reports from its next reading on. */
    public void setBodyTemperature(float celsius) {
        bodyTemperature = celsius;
    }

    /** Beat rate (per minute) the ECG patches send from then on. */
    public void setHeartRate(int beatsPerMinute) {
        heartRate = beatsPerMinute;
    }

    /** Every n-th beat the ECG patches send from then on comes early (premature); 0 for none. */
    public void setEarlyBeats(int n) {
        earlyBeats = n;
    }

    /** The ECG patches' sample number index: a beat-like spike at the heart rate on a flat line. */
    public short ecgSample(int index) {
        int period = 250 * 60 / heartRate;
        int beat = index / period + 1;
        if (index < beatStart(beat, period)) {
            beat--;
        }
        switch (index - beatStart(beat, period)) {
            case 0: return 200;
            case 1: return 800;
            case 2: return 1000;
            case 3: return 400;
            case 4: return -200;
            default: return 0;
        }
    }

    /** The first sample of the beat: an early one comes 40 % of a beat before its time. */
    private int beatStart(int beat, int period) {
        int n = earlyBeats;
        return beat * period - (n > 0 && beat > 0 && beat % n == 0 ? period * 2 / 5 : 0);
    }

    private void onNewConnection(Device device, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        Link link = new Link(device, gatt, shadowGatt.getGattCallback());
        for (BluetoothGattService service : device.services()) {
            shadowGatt.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                link.characteristics.put(characteristic.getUuid(), characteristic);
                if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
        }
        shadowGatt.setRssi(RSSI);
        shadowGatt.setGattCallback(link);
        radio.schedule(gatt::connect, CONNECT_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format("%08x-0000-1000-8000-00805f9b34fb", id));
    }

    private static BluetoothGattService service(UUID uuid, BluetoothGattCharacteristic... characteristics) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (BluetoothGattCharacteristic characteristic : characteristics) {
            service.addCharacteristic(characteristic);
        }
        return service;
    }

    private static BluetoothGattCharacteristic readable(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.setValue(value);
        return characteristic;
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid, int moreProperties) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | moreProperties, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        return characteristic;
    }

    private static BluetoothGattCharacteristic writable(UUID uuid) {
        return new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    private static byte[] text(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /** One simulated device: its advertisement, its services and how it answers. */
    private abstract class Device {
        final String mac;
        final String name;
        final int type;
        final int subType;
        final int protocolVersion;
        final String pid;
        final int battery;

        Device(String mac, String name, int type, int subType, int protocolVersion, String pid, int battery) {
            this.mac = mac;
            this.name = name;
            this.type = type;
            this.subType = subType;
            this.protocolVersion = protocolVersion;
            this.pid = pid;
            this.battery = battery;
        }

        byte[] advertisement() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(2);
            out.write(0x01);
            out.write(0x06);
            byte[] nameBytes = text(name);
            out.write(nameBytes.length + 1);
            out.write(0x09);
            out.write(nameBytes, 0, nameBytes.length);
            byte[] pidBytes = pid.getBytes(StandardCharsets.US_ASCII);
            out.write(pidBytes.length + 7);
            out.write(0xFF);
            out.write(0xFF);
            out.write(0xFF);
            out.write(type & 0xFF);
            out.write((type >> 8) & 0xFF);
            out.write(subType);
            out.write(protocolVersion);
            out.write(pidBytes, 0, pidBytes.length);
            return out.toByteArray();
        }

        /** Fresh service objects for each connection. */
        BluetoothGattService[] services() {
            BluetoothGattCharacteristic batteryLevel = notifying(BATTERY_LEVEL, BluetoothGattCharacteristic.PROPERTY_READ);
            batteryLevel.setValue(new byte[]{(byte) battery});
            return new BluetoothGattService[]{
                    service(DEVICE_INFO_SERVICE,
                            readable(MODEL_NUMBER, text(name)),
                            readable(FIRMWARE_REVISION, text(firmware())),
                            readable(HARDWARE_REVISION, text("1.0")),
                            readable(SOFTWARE_REVISION, text("1.0.0"))),
                    service(BATTERY_SERVICE, batteryLevel),
                    dataService()
            };
        }

        String firmware() {
            return "1.0.0";
        }

        abstract BluetoothGattService dataService();

        /** Notifications on characteristic were switched on; runs on the radio thread. */
        abstract void onSubscribed(Link link, UUID characteristic);

        /** value was written to characteristic; runs on the radio thread. */
        abstract void onWrite(Link link, UUID characteristic, byte[] value);
    }

    private class EcgPatch extends Device {

        EcgPatch(String mac, String name, int subType, String pid) {
            this(mac, name, subType, 2, pid);
        }

        EcgPatch(String mac, String name, int subType, int protocolVersion, String pid) {
            super(mac, name, 2, subType, protocolVersion, pid, 85);
        }

        @Override
        BluetoothGattService dataService() {
            return service(ECG_SERVICE, notifying(ECG_DATA, 0), writable(ECG_SWITCHER));
        }

        @Override
        void onSubscribed(Link link, UUID characteristic) {
        }

        @Override
        void onWrite(Link link, UUID characteristic, byte[] value) {
            if (!ECG_SWITCHER.equals(characteristic) || value == null || value.length == 0) {
                return;
            }
            if (value[0] == 3 || value[0] == 5) {
                startStream(link, ECG_DATA);
            } else if (value[0] == 4) {
                link.stopStream();
            }
        }

        /** ECG and accelerometer packets on data while it is subscribed, counted from now. */
        void startStream(Link link, UUID data) {
            link.stopStream();
            final int[] next = {0, 0};
            link.stream = radio.scheduleAtFixedRate(() -> {
                if (link.isSubscribed(data)) {
                    link.notify(data, ecgPacket(next[0]));
                    next[0] += ECG_SAMPLES_PER_PACKET;
                    if (next[0] / ECG_SAMPLES_PER_PACKET * ECG_PACKET_MS >= (next[1] / ACC_SAMPLES_PER_PACKET + 1) * ACC_PACKET_MS) {
                        link.notify(data, accPacket(next[1]));
                        next[1] += ACC_SAMPLES_PER_PACKET;
                    }
                }
            }, ECG_PACKET_MS, ECG_PACKET_MS, TimeUnit.MILLISECONDS);
        }

        /** Lying on the back, left side, back, right side, 10 s each; tossing in the first second of each. */
        private byte[] accPacket(int first) {
            byte[] packet = new byte[3 + ACC_SAMPLES_PER_PACKET * 6];
            packet[0] = (byte) 0xE2;
            packet[1] = (byte) (first / ACC_SAMPLES_PER_PACKET);
            packet[2] = ACC_SAMPLES_PER_PACKET;
            for (int i = 0; i < ACC_SAMPLES_PER_PACKET; i++) {
                int k = first + i;
                int breath = (int) (20 * Math.sin(2 * Math.PI * k / 128.0));
                int toss = k % 320 < 32 ? (k % 2 == 0 ? 300 : -300) : 0;
                int[] axes = new int[3];
                switch (k / 320 % 4) {
                    case 1: axes[0] = 1024; break;
                    case 3: axes[0] = -1024; break;
                    default: axes[2] = 1024; break;
                }
                axes[1] = breath + toss;
                for (int a = 0; a < 3; a++) {
                    packet[3 + i * 6 + a * 2] = (byte) axes[a];
                    packet[4 + i * 6 + a * 2] = (byte) (axes[a] >> 8);
                }
            }
            return packet;
        }

        private byte[] ecgPacket(int first) {
            byte[] packet = new byte[4 + ECG_SAMPLES_PER_PACKET * 2];
            packet[0] = (byte) 0xE1;
            packet[1] = (byte) (first / ECG_SAMPLES_PER_PACKET);
            packet[2] = 1;
            packet[3] = ECG_SAMPLES_PER_PACKET;
            for (int i = 0; i < ECG_SAMPLES_PER_PACKET; i++) {
                short sample = ecgSample(first + i);
                packet[4 + i * 2] = (byte) sample;
                packet[5 + i * 2] = (byte) (sample >> 8);
            }
            return packet;
        }
    }

    /** The ECG patch of protocol version 3: its own service, status and start/stop frames. */
    private final class EcgPatchV3 extends EcgPatch {

        EcgPatchV3() {
            super(ECG3_MAC, ECG3_NAME, 1, 3, ECG3_PID);
        }

        @Override
        String firmware() {
            return ECG3_FIRMWARE;
        }

        @Override
        BluetoothGattService dataService() {
            BluetoothGattCharacteristic data = notifying(ECG3_DATA, BluetoothGattCharacteristic.PROPERTY_INDICATE);
            return service(ECG3_SERVICE, data, writable(ECG3_TX), notifying(ECG3_COMMAND, 0));
        }

        @Override
        void onWrite(Link link, UUID characteristic, byte[] value) {
            if (!ECG3_TX.equals(characteristic) || value == null || value.length < 4 || value[0] != (byte) 0xA5) {
                return;
            }
            if (value[1] == (byte) 0xB2 && link.isSubscribed(ECG3_COMMAND)) {
                link.notify(ECG3_COMMAND, new byte[]{(byte) 0xA5, (byte) 0xB2, 0, 1, 1});
            } else if (value[1] == (byte) 0xB1 && value.length > 4) {
                if (value[4] == 1) {
                    startStream(link, ECG3_DATA);
                } else {
                    link.stopStream();
                }
            }
        }
    }

    private final class Thermometer extends Device {

        Thermometer() {
            super(TEMP_MAC, TEMP_NAME, 1, 1, 1, TEMP_PID, 90);
        }

        @Override
        BluetoothGattService dataService() {
            return service(TEMP_SERVICE, notifying(TEMP_DATA, 0), writable(TEMP_COMMAND));
        }

        @Override
        void onSubscribed(Link link, UUID characteristic) {
            if (TEMP_DATA.equals(characteristic)) {
                schedule(link, 1000, 4000);
            }
        }

        @Override
        void onWrite(Link link, UUID characteristic, byte[] value) {
            if (TEMP_COMMAND.equals(characteristic) && value != null && value.length >= 2
                    && (value[0] & 0xFF) == 0xC1 && link.isSubscribed(TEMP_DATA)) {
                schedule(link, 0, Math.max(1, value[1] & 0xFF) * 1000L);
            }
        }

        private void schedule(Link link, long firstMs, long intervalMs) {
            link.stopStream();
            link.stream = radio.scheduleAtFixedRate(() -> link.notify(TEMP_DATA, reading()),
                    firstMs, intervalMs, TimeUnit.MILLISECONDS);
        }

        private byte[] reading() {
            int body = Math.round(bodyTemperature * 100);
            int[] values = {body, body, 3000, 2950};
            byte[] packet = new byte[10];
            packet[0] = (byte) 0xA1;
            packet[1] = 0;
            for (int i = 0; i < values.length; i++) {
                packet[2 + i * 2] = (byte) values[i];
                packet[3 + i * 2] = (byte) (values[i] >> 8);
            }
            return packet;
        }
    }

    /**
     * One GATT connection. The shadow GATT reports to it; it lets the device react and hands every
     * report on to the app's callback on the radio thread, RADIO_DELAY_MS later.
     */
    private final class Link extends BluetoothGattCallback {
        final Device device;
        final BluetoothGatt gatt;
        final BluetoothGattCallback app;
        final Map<UUID, BluetoothGattCharacteristic> characteristics = new HashMap<>();
        private final Map<UUID, Boolean> subscribed = new HashMap<>();
        private volatile boolean connected = false;
        ScheduledFuture<?> stream;

        Link(Device device, BluetoothGatt gatt, BluetoothGattCallback app) {
            this.device = device;
            this.gatt = gatt;
            this.app = app;
        }

        private void later(Runnable runnable) {
            radio.schedule(runnable, RADIO_DELAY_MS, TimeUnit.MILLISECONDS);
        }

        synchronized boolean isSubscribed(UUID characteristic) {
            return connected && Boolean.TRUE.equals(subscribed.get(characteristic));
        }

        void stopStream() {
            if (stream != null) {
                stream.cancel(false);
                stream = null;
            }
        }

        /** Sends a notification; runs on the radio thread. */
        void notify(UUID uuid, byte[] value) {
            BluetoothGattCharacteristic characteristic = characteristics.get(uuid);
            if (!connected || characteristic == null) {
                return;
            }
            characteristic.setValue(value);
            app.onCharacteristicChanged(gatt, characteristic);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            later(() -> {
                synchronized (this) {
                    connected = newState == BluetoothProfile.STATE_CONNECTED;
                    if (!connected) {
                        subscribed.clear();
                    }
                }
                if (!connected) {
                    stopStream();
                }
                app.onConnectionStateChange(g, status, newState);
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            later(() -> app.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, byte[] value, int status) {
            later(() -> app.onCharacteristicRead(g, c, value, status));
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            later(() -> app.onCharacteristicRead(g, c, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
            byte[] value = c.getValue() == null ? null : c.getValue().clone();
            later(() -> {
                device.onWrite(this, c.getUuid(), value);
                app.onCharacteristicWrite(g, c, status);
            });
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor d, int status) {
            byte[] value = d.getValue() == null ? null : d.getValue().clone();
            later(() -> {
                if (CCCD.equals(d.getUuid()) && d.getCharacteristic() != null) {
                    UUID uuid = d.getCharacteristic().getUuid();
                    boolean on = value != null && value.length > 0 && value[0] != 0;
                    synchronized (this) {
                        subscribed.put(uuid, on);
                    }
                    if (on) {
                        device.onSubscribed(this, uuid);
                    }
                }
                app.onDescriptorWrite(g, d, status);
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            later(() -> app.onReadRemoteRssi(g, rssi, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            later(() -> app.onMtuChanged(g, mtu, status));
        }
    }
}
