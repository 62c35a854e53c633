package com.melnovio.libecg;

/**
 * Global analysis parameters for {@link LibECG#setConfigParam}.
 */
public class ConfigParam {
    public int hdSampleRate = 512;

    public int[] getElementsArray() {
        return new int[]{hdSampleRate};
    }
}
