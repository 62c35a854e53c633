/* Stand-in for the Getui push SDK's GTTransmitMessage (com.igexin.sdk, not served): one pass-through message. */
package com.igexin.sdk.message;

public class GTTransmitMessage {

    private final byte[] payload;

    public GTTransmitMessage(byte[] payload) {
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
