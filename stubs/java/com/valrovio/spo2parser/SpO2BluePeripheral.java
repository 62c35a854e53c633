/* Stand-in for the device vendor's closed SpO2 parser library's peripheral interface (com.valrovio.spo2parser, not served): only what this app calls. */
package com.valrovio.spo2parser;

/**
 * Marks the app side of an oximeter connection. The SpO2 parser needs nothing from it: it only
 * reads the packets it is given.
 */
public interface SpO2BluePeripheral {
}
