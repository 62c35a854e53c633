/*
 * Declares a single callback that receives a list of RecordServersBean once list data has been
 * fetched.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.RecordServersBean;

import java.util.List;

public interface ServersRecordView extends BaseMvpView {
    //获取列表数据
    void getPageDataSuccess(List<RecordServersBean> result);
}
