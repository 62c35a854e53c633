/*
 * Patch device contract: a query returns a list of DeviceRecordsBean, and creating a patch record
 * returns a single bean.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.DeviceRecordsBean;

import java.util.List;

public interface GetDeviceView extends BaseMvpView {
    //查询贴

    void getPatchRecordsView(List<DeviceRecordsBean> devices);

    void createPatchRecords(DeviceRecordsBean bean);

}
