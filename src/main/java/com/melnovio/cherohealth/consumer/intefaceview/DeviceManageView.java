package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.MvpView;

/**
 * @describe : 设备管理
 */
public interface DeviceManageView extends MvpView {
}
