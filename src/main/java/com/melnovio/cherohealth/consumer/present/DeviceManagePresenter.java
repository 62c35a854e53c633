/*
 * Presenter bound to DeviceManageView that adds nothing beyond what BasePresent supplies.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.intefaceview.DeviceManageView;

public class DeviceManagePresenter extends BasePresent<DeviceManageView> {
}
