/*
 * Marker interface with no members; it bounds the view type that presenters accept.
 */
package com.melnovio.cherohealth.consumer.base;

public interface MvpView {
}
