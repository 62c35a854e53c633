/*
 * Declares no methods, so implementing it adds no required behaviour.
 */
package com.melnovio.cherohealth.consumer.disease;

public interface ChHttpTaskCallback {
}
