package com.melnovio.libecg;

/**
 * Registered through {@link LibECG#setRawDataCallback}; the library makes no calls on it.
 */
public interface RawDataCallback {
}
