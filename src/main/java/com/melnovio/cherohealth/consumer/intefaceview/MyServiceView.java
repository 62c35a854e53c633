/*
 * Service overview screen: it receives the product message and storage service lists, the service
 * allowance list, and the member's message and storage account lists. Each of these arrives
 * through its own method, and no single call carries them together, so the screen may be updated
 * piece by piece.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.MemMessageBean;
import com.melnovio.cherohealth.consumer.bean.MemStorageBean;
import com.melnovio.cherohealth.consumer.bean.PrdMessageServiceBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.bean.StorageServiceBean;

import java.util.List;

public interface MyServiceView extends BaseMvpView {
    void getPrdMessageService(List<PrdMessageServiceBean> data);
    void getStorageService(List<StorageServiceBean> data);

    void getPageDataSuccess(List<ServersAllowanceBean> data);

    void getMemMessageAccount(List<MemMessageBean> mem);
    void getMemStorageAccount(List<MemStorageBean> sta);

}
