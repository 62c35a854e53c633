/*
 * Presenter that loads one page of account records for BillFlowView. It passes the token and the
 * time of the last loaded record to ApiService.getAccountList, and shows a loading indicator from
 * onStart until onCompleted.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.AccountBean;
import com.melnovio.cherohealth.consumer.intefaceview.BillFlowView;

import java.util.List;

public class BillFlowPresenter extends BasePresent<BillFlowView> {

    /**
     * 加载更多
     *
     * @param token
     * @param lastTimeStr 最后一条時間
     */
    public void getAccountList(String token, String lastTimeStr) {

        // lastTimeStr is sent as given, with no emptiness check, so the caller chooses the next
        // page by passing the time of its last entry.
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        addIOSubscription(apiService.getAccountList(token, lastTimeStr), new ApiSubscriber<List<AccountBean>>(new ApiCallBack<List<AccountBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            public void onSuccess(List<AccountBean> list) {
                // The list is handed to getAccount as received; nothing here merges it with
                // earlier pages.
                if (getView() != null)
                    getView().getAccount(list);
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    // UNKNOWN_CODE is shown as the alert_net_error resource, and any other code
                    // shows the message that came with the failure.
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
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
