/*
 * Fetches the family members linked to an id and hands the list to a MyDoctorSelectFamilyView,
 * using the same ApiService, ApiSubscriber and addIOSubscription flow as the other presenters.
 * Each callback checks getView() for null before using it.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.intefaceview.MyDoctorSelectFamilyView;

import java.util.List;

public class MyDoctorSelectFamilyPresent extends BasePresent<MyDoctorSelectFamilyView>{
    /**
     * Neither onStart nor onCompleted touches the view, so this request runs without a loading
     * indicator.
     */
    public void getFamilyInformation(String id){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<List<DoctorMemberBean>> doctorMemberBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<List<DoctorMemberBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(List<DoctorMemberBean> doctorMemberBeans) {
                if (getView() != null) {
                    getView().getFamilyInformationSuccess(doctorMemberBeans);
                }
            }

            // Unlike the sibling presenters, UNKNOWN_CODE shows no network-error message. Instead
            // the view receives getFamilyInformationSuccess(null), so that success handler must
            // accept a null list. Every other code shows msg.
            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().getFamilyInformationSuccess(null);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }
        });
        addIOSubscription(apiService.getFamilyInformation(id),doctorMemberBeanApiSubscriber);
    }
}
