package com.valrovio.spo2parser;

/**
 * Marks the app side of an oximeter connection. The SpO2 parser needs nothing from it: it only
 * reads the packets it is given.
 */
public interface SpO2BluePeripheral {
}
