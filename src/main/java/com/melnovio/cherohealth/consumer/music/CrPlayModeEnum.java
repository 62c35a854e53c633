/*
 * Play modes keyed by the integer codes that CrMusicCache stores as the music mode.
 */
package com.melnovio.cherohealth.consumer.music;

public enum CrPlayModeEnum {
    LOOP(0), SHUFFLE(1), SINGLE(2);

    private int value = 0;

    CrPlayModeEnum(int value) {
        this.value = value;
    }

    /**
     * Maps a stored code to its mode, and any unknown code falls back to LOOP.
     */
    public static CrPlayModeEnum valueOf(int playModeType) {
        switch (playModeType) {
            case 1:
                return SHUFFLE;
            case 2:
                return SINGLE;
            case 0:
            default:
                return LOOP;
        }
    }

    public int value() {
        return this.value;
    }
}
