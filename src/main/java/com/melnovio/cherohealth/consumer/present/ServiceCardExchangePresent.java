/*
 * Presenter bound to ServiceCardExchangeView; it adds no requests or state beyond BasePresent.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.intefaceview.ServiceCardExchangeView;

public class ServiceCardExchangePresent extends BasePresent<ServiceCardExchangeView> {
}
