/*
 * Carries no fields, so receivers can act only on the event's type.
 */
package com.melnovio.cherohealth.consumer.event;

public class ChangeRoleEvent {
}
