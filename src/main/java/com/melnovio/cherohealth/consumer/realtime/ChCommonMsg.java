package com.melnovio.cherohealth.consumer.realtime;

import com.melnovio.cherohealth.consumer.cheroutils.CrNotProguard;

/**
 * Envelope of every websocket message, both ways: type names the content ("publisher", "data",
 * "diagnosis", ...), message holds it.
 */
public class ChCommonMsg implements CrNotProguard {
    private String type;
    private Object message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }
}
