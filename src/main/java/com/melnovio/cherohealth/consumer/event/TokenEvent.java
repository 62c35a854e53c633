/*
 * Empty class with no fields or methods; only its type can carry meaning.
 */
package com.melnovio.cherohealth.consumer.event;

public class TokenEvent {
}
