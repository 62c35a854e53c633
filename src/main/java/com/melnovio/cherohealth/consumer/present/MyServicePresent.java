/*
 * Loads the data behind the service screen: one paged list of service allowances, two account
 * lists and two service lists, with each of the last four keyed by id and mId. Every method builds
 * an ApiService, wraps an anonymous ApiCallBack in an ApiSubscriber and passes both to
 * addIOSubscription. Results reach the matching MyServiceView method only when getView() is
 * non-null. Only the storage-service and product-message requests show and hide a loader. Failures
 * follow one rule throughout: UNKNOWN_CODE shows the network-error string, and other codes show
 * msg.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.MemMessageBean;
import com.melnovio.cherohealth.consumer.bean.MemStorageBean;
import com.melnovio.cherohealth.consumer.bean.PrdMessageServiceBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.bean.StorageServiceBean;
import com.melnovio.cherohealth.consumer.intefaceview.MyServiceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyServicePresent extends BasePresent<MyServiceView> {
    /**
     * Fetches one page of allowances. A size of -1 works as a stop value: the method returns with
     * no request and no callback.
     */
    public void getServersAllownce(String id, int status, int size, long lastTime){
        if(-1==size){
            return;
        }
        // Query values are sent as strings. For example, status 2, size 10 and lastTime 0 give
        // {serviceStatus="2", size="10"}, while a lastTime of 1700 would add lastTime="1700".
        Map<String,String> params = new HashMap<>();
        params.put("serviceStatus",""+status);
        params.put("size",""+size);
        // A zero lastTime leaves the key out entirely instead of sending "0", so 0 can never be
        // passed on as a real lastTime value.
        if(lastTime!=0){
            params.put("lastTime",""+lastTime);
        }
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<List<ServersAllowanceBean>> serversAllowanceBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<List<ServersAllowanceBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(List<ServersAllowanceBean> serversAllowanceBeans) {
                if (getView() != null) {
                    // The page is handed over as received; the presenter does not merge it with
                    // earlier pages.
                    getView().getPageDataSuccess(serversAllowanceBeans);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }
        });
        addIOSubscription(apiService.getServersAllownceList(id,params), serversAllowanceBeanApiSubscriber);
    }

    /**
     * Loads storage accounts for one member. onStart is overridden with an empty body and never
     * calls the base onStart, so no loader is raised.
     */
    public void getMemStorageAccount(String id, String mId){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        // The variable is named after allowances but holds the List<MemStorageBean> subscriber,
        // and its results go to getMemStorageAccount.
        ApiSubscriber<List<MemStorageBean>> serversAllowanceBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<List<MemStorageBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(List<MemStorageBean> memStorageBeanList) {
                if (getView() != null) {
                    getView().getMemStorageAccount(memStorageBeanList);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }
        });
        addIOSubscription(apiService.getMemStorageAccount(id,mId), serversAllowanceBeanApiSubscriber);
    }

    /**
     * Has the same shape as getMemStorageAccount but for message accounts, again with an empty
     * onStart and no loader.
     */
    public void getMemMessageAccount(String id, String mId){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<List<MemMessageBean>> MemMessageBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<List<MemMessageBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(List<MemMessageBean> memMessageBeanList) {
                if (getView() != null) {
                    getView().getMemMessageAccount(memMessageBeanList);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }
        });
        addIOSubscription(apiService.getMemMessageAccount(id,mId), MemMessageBeanApiSubscriber);
    }

    /**
     * Wraps the storage-service list request in a loader that appears in onStart and is dismissed
     * in onCompleted.
     */
    public void getStorageService(String id, String mId){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<List<StorageServiceBean>> storageServiceBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<List<StorageServiceBean>>() {
            @Override
            public void onStart() {
                // This onStart skips super.onStart, unlike getServersAllownce, and only raises the
                // loader when getView() is non-null.
                if(getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onCompleted() {
                if(getView()!=null){
                    getView().dismissLoading();
                }
            }

            @Override
            public void onSuccess(List<StorageServiceBean> storageServiceBeanList) {
                if (getView() != null) {
                    getView().getStorageService(storageServiceBeanList);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }
        });
        addIOSubscription(apiService.getStorageService(id,mId), storageServiceBeanApiSubscriber);
    }

    /**
     * Mirrors getStorageService for product message services, including the loader shown in
     * onStart and hidden in onCompleted.
     */
    public void getPrdMessageService(String id, String mId){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<List<PrdMessageServiceBean>> prdMessageServiceBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<List<PrdMessageServiceBean>>() {
            @Override
            public void onStart() {
                if(getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onCompleted() {
                if(getView()!=null){
                    getView().dismissLoading();
                }
            }

            @Override
            public void onSuccess(List<PrdMessageServiceBean> prdMessageServiceBeanList) {
                if (getView() != null) {
                    getView().getPrdMessageService(prdMessageServiceBeanList);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }
        });
        addIOSubscription(apiService.getPrdMessageService(id,mId), prdMessageServiceBeanApiSubscriber);
    }
}
