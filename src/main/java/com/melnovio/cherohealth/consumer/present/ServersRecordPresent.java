/*
 * Loads one page of a user's service usage records and delivers them to ServersRecordView. The
 * query is sent as a string map, built so that the optional filters are included only when they
 * are set.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.RecordServersBean;
import com.melnovio.cherohealth.consumer.intefaceview.ServersRecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServersRecordPresent extends BasePresent<ServersRecordView> {

    public void getServersUseRecord(String userId, long date, String serviceInfoId, int page, int size) {
        // A page or size of -1 means not set; in that case nothing is requested and the view
        // receives no callback.
        if (-1 != page && -1 != size) {
            // Every value goes in as a string. Example: date 0, an empty serviceInfoId, page 1 and
            // size 20 give only {page: "1", size: "20"}.
            Map<String, String> map = new HashMap<>();
            // A date of 0 means no date filter; any other value is sent as its decimal text.
            if(date != 0){
                map.put("date", date + "");
            }
            // TextUtils.isEmpty is true for both null and "", so either one leaves the filter out.
            if(!TextUtils.isEmpty(serviceInfoId)){
                map.put("serviceInfoId", serviceInfoId);
            }
            map.put("page", page + "");
            map.put("size", size + "");
            addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                    .getServersUsersList(userId, map), new ApiSubscriber<>(new ApiCallBack<List<RecordServersBean>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (getView() != null) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSuccess(List<RecordServersBean> recordServersBeans) {
                    if (getView() != null) {
                        getView().getPageDataSuccess(recordServersBeans);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (getView() != null) {
                        if (code == ApiSubscriber.UNKNOWN_CODE) {
                            getView().showMessage(R.string.alert_net_error);
                        } else {
                            getView().showMessage(message);
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    if (getView() != null) {
                        getView().dismissLoading();
                    }
                }
            }));
        }
    }
}
