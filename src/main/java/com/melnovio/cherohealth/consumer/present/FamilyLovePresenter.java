/*
 * Loads the family members linked to one role id and shows them on a FamilyLoveView, driving its
 * loading indicator and refresh state around the request. Every callback checks that a view is
 * still attached before touching it, so a reply that arrives after the view is gone changes
 * nothing on screen.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.UserFamiyLoveBean;
import com.melnovio.cherohealth.consumer.intefaceview.FamilyLoveView;

public class FamilyLovePresenter extends BasePresent<FamilyLoveView>{
    private static final String TAG = FamilyLovePresenter.class.getSimpleName();
    public void getFamilyInfo(String accessToken,String roleId){
        // TextUtils.isEmpty treats both null and "" as empty. In that case a toast is shown and no
        // request is made, so none of the loading callbacks run.
        if(TextUtils.isEmpty(roleId)){
            Toast.makeText(MyApplication.mApplication, "当前角色id为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d("ceshi", "roled:" + roleId);
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getFamilyInfoWithId(accessToken, roleId), new ApiSubscriber<UserFamiyLoveBean>(new ApiCallBack<UserFamiyLoveBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }
            @Override
            public void onSuccess(UserFamiyLoveBean model) {
                if (getView() !=null){
                    getView().showFamilyLoveList(model);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failure with a null or empty message shows nothing to the user.
                if (getView() !=null &&msg!=null&&!msg.equals("")){
                    getView().showMessage(msg);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (getView() !=null){
                    // Both the loading and refresh indicators are cleared on completion rather
                    // than in onSuccess or onFailure.
                    getView().dismissLoading();
                    getView().showRefreshFinish();
                }
            }
        }));
    }

}
