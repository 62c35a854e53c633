/*
 * Presenter that sends one person's registration details for audit and reports the outcome to the
 * attached view. It builds the request body as JSON, posts it through the shared Retrofit service
 * and registers it with addIODisposable. The callbacks then toggle loading and pass either success
 * or the server message to the view. Each callback checks for a null view, so a view that detached
 * mid-request is skipped.
 */
package com.altelio.cherohealth.monitor.present;

import com.altelio.cherohealth.monitor.api.ApiCallBack;
import com.altelio.cherohealth.monitor.api.ApiManager;
import com.altelio.cherohealth.monitor.api.ApiService;
import com.altelio.cherohealth.monitor.api.ApiSubscriber;
import com.altelio.cherohealth.monitor.base.BasePresenter;
import com.altelio.cherohealth.monitor.interfaceView.AuditInfoView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AuditInfoPresent extends BasePresenter<AuditInfoView> {
    /**
     * Posts all registration fields with token as one JSON body. The view is told of success, or shown
     * the server message on failure.
     */
    public void addAuditInfo(String token,String account,String userId,String isolateUserId,
                             String communityName,String communityId,String userName,
                             String mobile,String isolateType,String gender,String birth,
                             String identificationCard,String transportation,String travelFrom,
                             String travelNumber,String travelDate,String isolateAddress){
        // Keys must match what the server expects, so several differ from the parameter names.
        // travelFrom goes out as traveFrom, travelNumber as traveNumber, travelDate as traveDate
        // and isolateAddress as isolateAdress. token is not in the body; it is passed to
        // submitCommunityUser as a separate argument.
        JSONObject param = new JSONObject();
        try {
            param.put("userId", userId);
            param.put("isolateUserId", isolateUserId);
            param.put("communityName", communityName);
            param.put("communityId", communityId);
            param.put("userName", userName);
            param.put("account", account);
            param.put("isolateType", isolateType);
            param.put("gender", gender);
            param.put("birth", birth);
            param.put("identificationCard", identificationCard);
            param.put("transportation", transportation);
            param.put("traveFrom", travelFrom);
            param.put("traveNumber", travelNumber);
            param.put("traveDate", travelDate);
            param.put("mobile", mobile);
            param.put("isolateAdress", isolateAddress);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as a UTF-8 body with the application/json media type.
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param.toString());
        addIODisposable(ApiManager.builderRetrofit().create(ApiService.class).submitCommunityUser(token,body), new ApiSubscriber<>(mContext, new ApiCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                if (null != getView()){
                    getView().showLoading();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (null != getView()){
                    getView().dismissLoading();
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (null != getView()){
                    getView().submitInfoSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is not used; only msg reaches the view.
                if (null != getView()){
                    getView().showMessage(msg);
                }
            }
        }));
    }
}
