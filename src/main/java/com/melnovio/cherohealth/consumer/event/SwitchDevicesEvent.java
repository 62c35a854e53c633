/*
 * Names one of two fragment kinds; fragmentType is null until a caller sets it.
 */
package com.melnovio.cherohealth.consumer.event;

public class SwitchDevicesEvent {

    public enum FragmentType {
        ECG,
        SLEEP
    }

    public FragmentType fragmentType;

}
