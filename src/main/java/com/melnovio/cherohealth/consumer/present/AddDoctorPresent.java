/*
 * Presenter for the doctor invitation flow: it looks up a doctor by invitation code, accepts a
 * doctor's invitation, accepts or refuses a member invitation, and loads the family member list.
 * Each method builds an ApiService from ApiRetrofitClient and pairs one request with an
 * ApiCallBack wrapped in a subscriber, then hands both to addIOSubscription from BasePresent.
 * Apart from getFamilyInformation, the callbacks map onStart and onCompleted to showLoading and
 * dismissLoading, and route results and messages to the attached AddDoctorView. The two
 * member-invitation calls go to Constants.BASE_URL_DOCTOR through buildSingleRetrofit and
 * ApiReportSubscriber; the others use the default builderRetrofit client and ApiSubscriber.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiReportSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.AddDoctorView;

import java.util.List;

/**
 * 根据邀请码 获取相关信息
 * 并接受邀请码
 * 医生邀请码
 */
public class AddDoctorPresent extends BasePresent<AddDoctorView> {

    /**
     * 获取医生信息
     *
     * @param token
     * @param invitationCode
     */
    public void getDoctorInformation(String token, String invitationCode) {
        // TextUtils.isEmpty treats null and an empty string alike, so a missing code returns
        // silently with no request, loading indicator or message; token is not checked here.
        if (TextUtils.isEmpty(invitationCode))
            return;

        // A new ApiService is built from the default client on every call; the presenter keeps no
        // fields of its own between calls.
        ApiService service = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        // The request observable and the wrapped callback are passed together to addIOSubscription
        // from BasePresent; the callbacks below only translate request events into view calls.
        addIOSubscription(service.getDoctorInvitationCode(token, invitationCode), new ApiSubscriber<DoctorInformationBean>
                (new ApiCallBack<DoctorInformationBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // getView() can return null when no view is attached, so each callback
                        // that touches the view checks it first and otherwise drops the event.
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(DoctorInformationBean bean) {
                        if (getView() != null) {
                            getView().getDoctorInformationSuccess(bean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() != null) {
                            // A failure carrying ApiSubscriberJson.UNKNOWN_CODE is shown as the
                            // alert_net_error string resource, and any other code shows the
                            // message passed with it. Every failure handler in this file uses the
                            // same split.
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The indicator raised in onStart is hidden only here, so it stays visible
                        // until the subscriber reports completion.
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                }));
    }

    /**
     * 接受邀请码
     */
    public void acceptDoctorsInvitation(String token, String userId, String invitationCode,String patientId) {
        // Both userId and invitationCode must be non-empty or the call returns silently; token and
        // patientId are passed through unchecked.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(invitationCode))
            return;
        ApiService service = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        addIOSubscription(service.acceptDoctorsInvitation(token, userId, invitationCode,patientId), new ApiSubscriber<ResponseBean>
                (new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (getView() != null) {
                            // A null body still counts as success: the view gets the add_success
                            // text, resolved through the application instance because the
                            // presenter has no Context of its own.
                            if (bean != null) {
                                getView().getMessageSuccess(bean.getMessage());
                            } else {
                                getView().getMessageSuccess(MyApplication.getInstance().getString(R.string.add_success));
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() != null) {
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
                            // After hiding the indicator the view receives getResult(1); this
                            // happens in onCompleted, separately from the success path in
                            // onSuccess.
                            getView().getResult(1);
                        }
                    }
                }));
    }

    /**
     * 成员邀请 接受邀请
     *
     * @param token
     * @param userId           用户id
     * @param invitationId     邀请信息id
     * @param sickName
     */
    public void acceptInvitationSickExceptCode(String token, String userId, String invitationId, String sickName) {
        // Unlike the two calls above, this one checks none of its inputs, targets
        // Constants.BASE_URL_DOCTOR through buildSingleRetrofit, and uses ApiReportSubscriber
        // rather than ApiSubscriber for the response.
        ApiService service = ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_DOCTOR).create(ApiService.class);
        addIOSubscription(service.acceptInvitationSickExceptCode(token, userId, invitationId, sickName), new ApiReportSubscriber<ResponseBean>
                (new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (getView() != null) {
                            // Same null-body fallback as acceptDoctorsInvitation, so
                            // getMessageSuccess receives either the server message or the
                            // add_success text.
                            if (bean != null) {
                                getView().getMessageSuccess(bean.getMessage());
                            } else {
                                getView().getMessageSuccess(MyApplication.getInstance().getString(R.string.add_success));
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() != null) {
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
                            getView().getResult(1);
                        }
                    }
                }));
    }


    /**
     * 拒绝邀请
     *
     * @param token
     * @param invitationId
     */
    public void refuseInvitationSick(String token, String invitationId) {
        // Uses the same doctor-server client and ApiReportSubscriber as
        // acceptInvitationSickExceptCode; only the invitation id identifies what is refused.
        ApiService service = ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_DOCTOR).create(ApiService.class);
        addIOSubscription(service.refuseInvitationSick(token, invitationId), new ApiReportSubscriber<ResponseBean>
                (new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean bean) {
                        if (getView() != null) {
                            if (bean != null) {
                                // Refusal is reported through refuseSuccess, a view callback
                                // separate from the getMessageSuccess used by both accept paths.
                                getView().refuseSuccess(bean.getMessage());
                            } else {
                                // On a null body, refuseSuccess receives an empty message, since
                                // the add_success text of the accept paths does not apply here.
                                getView().refuseSuccess("");
                            }

                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() != null) {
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
                            getView().getResult(1);
                        }
                    }
                }));
    }


    /**
     * 获取家庭成员
     * @param token
     */
    public void getFamilyInformation(String token){
        // Loads the family members on the default client without a loading indicator; onStart and
        // onCompleted leave the view untouched, so there is nothing to dismiss.
        ApiService service = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        addIOSubscription(service.getFamilyInformation(token), new ApiSubscriber<List<DoctorMemberBean>>
                (new ApiCallBack<List<DoctorMemberBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(List<DoctorMemberBean> list) {
                        if (getView() != null) {
                            // The list is forwarded as received, so a null or empty list reaches
                            // the view unchanged.
                            getView().getFamilyInformationSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }
}
