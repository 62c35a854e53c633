/*
 * Decides once whether the device's Bluetooth adapter lacks all three newer BLE features, and
 * caches the answer in public static flags.
 */
package com.melnovio.cherohealth.consumer.cheroutils;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

public class CrSystemInfo {
    public static boolean sHasInit = false;
    public static boolean sIsLowerBluetoothDevice = false;

    /**
     * True only when none of multiple advertisement, offloaded filtering or offloaded scan
     * batching is supported. A device with filtering alone gives false; a pre-Lollipop device or
     * one with no adapter gives true.
     */
    public static boolean isLowerBluetoothDevice() {
        if (!sHasInit) {
            // Set before the checks run, so later calls return the cached flag without querying
            // the adapter again.
            sHasInit = true;
            boolean isMultipleAdvertisementSupported = isMultipleAdvertisementSupported();
            boolean isOffloadedFilteringSupported = isOffloadedFilteringSupported();
            boolean isOffloadedScanBatchingSupported = isOffloadedScanBatchingSupported();
            boolean isHigherBle = isMultipleAdvertisementSupported
                    || isOffloadedFilteringSupported
                    || isOffloadedScanBatchingSupported;
            sIsLowerBluetoothDevice = !isHigherBle;
        }
        return sIsLowerBluetoothDevice;
    }

    /**
     * The SDK check comes first, so these adapter methods are not called below Lollipop; a null
     * default adapter means the device has no Bluetooth.
     */
    public static final boolean isMultipleAdvertisementSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isMultipleAdvertisementSupported();
    }

    public static final boolean isOffloadedScanBatchingSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isOffloadedScanBatchingSupported();
    }

    public static final boolean isOffloadedFilteringSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && BluetoothAdapter.getDefaultAdapter() != null
                && BluetoothAdapter.getDefaultAdapter().isOffloadedFilteringSupported();
    }
}
