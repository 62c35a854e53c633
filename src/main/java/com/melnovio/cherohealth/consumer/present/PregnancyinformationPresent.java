/*
 * Sends menstruation and pregnancy profile data for a user role to the server and reports the
 * saved record back to a PregnancyInformationView. Two overloads share one callback shape. The
 * long form sends cycle length, period length, last menstruation date, due date and remark, while
 * the short form sends only the user info ID, the name and the bind status. Both route the
 * returned PregnancyInformationBean to addOrUpdateOnSuccess. A failure with
 * ApiSubscriberJson.UNKNOWN_CODE becomes the alert_net_error string, while other codes show the
 * message that came with the failure.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;
import com.melnovio.cherohealth.consumer.intefaceview.PregnancyInformationView;

/**
 * 功能：详细孕期信息
 **/
public class PregnancyinformationPresent extends BasePresent<PregnancyInformationView> {


    /**
     * 更新月经信息也用该接口
     *
     * @param userInfoId
     * @param userName
     * @param cycleLength          月经周期
     * @param periodLength         经期
     * @param lastMenstruationDate 最后一次月经时间
     * @param dueDate              预产期
     * @param remark               备注
     * @param bindStatus           绑定状态
     */
    public void addOrUpdateMenstruationUserInfo(String userInfoId, String userName, int cycleLength, int periodLength, String lastMenstruationDate,
                                                String dueDate, String remark, boolean bindStatus) {
        // All arguments pass straight to ApiService.addOrUpdateMenstruationUserInfo in declared
        // order with no validation here. The dates stay strings in whatever format the caller
        // built, and the lengths are not range-checked.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                        .create(ApiService.class)
                        .addOrUpdateMenstruationUserInfo(userInfoId, userName, cycleLength, periodLength,
                                lastMenstruationDate, dueDate, remark, bindStatus),

                new ApiSubscriber<>(new ApiCallBack<PregnancyInformationBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Loading is shown here and hidden only in onCompleted; the success and
                        // failure handlers leave the indicator alone.
                        if (getView() != null) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(PregnancyInformationBean json) {
                        // Both adding and updating arrive here through addOrUpdateOnSuccess;
                        // nothing in the result handling distinguishes the two.
                        if (getView() != null) getView().addOrUpdateOnSuccess(json);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() == null) return;
                        if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                            getView().showMessage(R.string.alert_net_error);
                        } else {
                            getView().showMessage(message);
                        }
                    }


                    @Override
                    public void onCompleted() {
                        if (getView() != null) getView().dismissLoading();
                    }
                }));
    }

    /**
     * 更新月经信息也用该接口
     *
     * @param userInfoId 针对角色
     * @param userName   姓名
     * @param bindStatus 绑定状态
     */
    public void addOrUpdateMenstruationUserInfo(String userInfoId, String userName, boolean bindStatus) {
        // This short overload sends only the role ID, name and bind status through a
        // three-argument service method, leaving the cycle, dates and remark out of the request;
        // its callbacks behave exactly like the long form.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                        .create(ApiService.class)
                        .addOrUpdateMenstruationUserInfo(userInfoId, userName, bindStatus),

                new ApiSubscriber<>(new ApiCallBack<PregnancyInformationBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(PregnancyInformationBean json) {
                        if (getView() != null) getView().addOrUpdateOnSuccess(json);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // With no view attached the failure is dropped without a message.
                        if (getView() == null) return;
                        if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                            getView().showMessage(R.string.alert_net_error);
                        } else {
                            getView().showMessage(message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) getView().dismissLoading();
                    }
                })

        );

    }


}
