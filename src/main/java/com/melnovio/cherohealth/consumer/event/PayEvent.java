package com.melnovio.cherohealth.consumer.event;

/**
 * Posted on the EventBus when a payment ends; status 1 means paid.
 */
public class PayEvent {
    private int status;

    public PayEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
