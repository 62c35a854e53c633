/*
 * A Parcelable record for one scanned Bluetooth device: name, address, type, battery, the platform
 * BluetoothDevice, timestamp, flags and raw extra bytes. Identity depends on the address alone, so
 * equals and hashCode agree and a hash set keeps one entry per address. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.melnovio.cherosdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

public class ChDevice implements Parcelable {

    private byte[] extraData;
    private String name;
    private int type;
    private int battery;
    private String address;
    private BluetoothDevice bluetoothDevice;
    private long timestamp;
    private int flags;

    public String getName() {
        return name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtraData(byte[] extraData) {
        this.extraData = extraData;
    }

    public String getAddress() {
        return address;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getType() {
        return type;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getBattery() {
        return battery;
    }

    public ChDevice() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        // With a null address this returns false for every argument; name, battery and the other
        // fields play no part in the comparison.
        if (obj instanceof ChDevice && address != null) {
            ChDevice chDevice = (ChDevice) obj;
            return address.equals(chDevice.getAddress());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return address != null ? address.hashCode() : 0;
    }

    public int getFlags() {
        return flags;
    }

    public byte[] getExtraData() {
        return extraData;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    /**
     * 通过地址重新获取BluetoothDevice
     */
    public void refreshBluetoothDevice() {
        // Replaces the stored reference with a device looked up from the default adapter by
        // address; with a null address the current reference is left as it is.
        if (address != null) {
            bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (name, address, type, battery, device, timestamp, flags, extra data) is
        // the order the Parcel constructor reads back; changing one without the other shifts every
        // later field.
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(type);
        dest.writeInt(battery);
        dest.writeParcelable(bluetoothDevice, flags);
        dest.writeLong(timestamp);
        // this.flags is required because the flags parameter shadows the field; that parameter is
        // only the write flag passed to writeParcelable.
        dest.writeInt(this.flags);
        dest.writeByteArray(extraData);
    }

    protected ChDevice(Parcel in) {
        name = in.readString();
        address = in.readString();
        type = in.readInt();
        battery = in.readInt();
        // The BluetoothDevice class loader lets the nested Parcelable be recreated when the parcel
        // is read.
        bluetoothDevice = in.readParcelable(BluetoothDevice.class.getClassLoader());
        timestamp = in.readLong();
        flags = in.readInt();
        // createByteArray returns null when a null array was written, so a missing extraData stays
        // null after the round trip.
        extraData = in.createByteArray();
    }

    public static final Creator<ChDevice> CREATOR = new Creator<ChDevice>() {

        @Override
        public ChDevice createFromParcel(Parcel in) {
            return new ChDevice(in);
        }

        @Override
        public ChDevice[] newArray(int size) {
            return new ChDevice[size];
        }

    };
}
