package com.melnovio.cherohealth.consumer.bean;

/**
 * Payload of a push message: message is the notification text, type the kind of message.
 */
public class GTMessageBean {
    private String type;
    private String message;

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
