/*
 * Loads and updates alarm settings, and fetches the role list and the disease list that those
 * settings refer to. getSetting and updateSetting both deliver through the view's getSettting(),
 * so a fetched setting and the setting returned after an update reach the view by the same path.
 * On failure, each request shows the network-error string for UNKNOWN_CODE and the message text
 * for any other code. All view calls are skipped when getView() is null.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.DiseaseBean;
import com.melnovio.cherohealth.consumer.bean.SettingBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.SetView;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetPresent extends BasePresent<SetView> {

    /**
     * Fetches the settings list for userId but delivers only one setting to the view, chosen in
     * onSuccess.
     */
    public void getSetting(String userId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                .getSetting(userId), new ApiSubscriber<>(new ApiCallBack<List<SettingBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(List<SettingBean> settingBeans) {
                if (getView() != null) {
                    // The setting whose userInfoId matches the current warning role's id is
                    // chosen. If several match, the last one wins; if none matches, a new empty
                    // SettingBean is passed instead of null.
                    SettingBean targetSettingBean = new SettingBean();
                    // This depends on MyApplication holding a warning role when the response
                    // arrives; the userId passed to getSetting is not used for this match.
                    String userid = MyApplication.getInstance().getWarningRole().getUserInfoId();
                    for (SettingBean settingBean : settingBeans) {
                        if (TextUtils.equals(userid, settingBean.getUserInfoId())) {
                            targetSettingBean = settingBean;
                        }
                    }
                    getView().getSettting(targetSettingBean);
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
                }
            }
        }));
    }

    /**
     * Sends a partial update: any argument that is null is left out of the body, so a caller can
     * change one switch without sending the rest. Example: openECG true with every other optional
     * argument null sends only {ecgAlarmSwitch: true}.
     */
    public void updateSetting(String userId, String settingId, Boolean openECG, String diseaseIds,
                              Boolean openFallDown, String userEcgIds,String etyPushType,
                              Boolean openTemperature, String userTempIds, String tempPushType) {

        // Values are typed Object because switches go in as Boolean, while id lists and push types
        // go in as String.
        Map<String, Object> map = new HashMap<>();
        if (openECG != null) {
            map.put("ecgAlarmSwitch", openECG);
        }
        if (diseaseIds != null) {
            map.put("ecgDiseaseIds", diseaseIds);
        }
        if (openFallDown != null) {
            map.put("fallAlarmSwitch", openFallDown);
        }
        if (userEcgIds != null) {
            map.put("ecgUserInfoIds", userEcgIds);
        }
        if (etyPushType != null) {
            map.put("ecgPushType", etyPushType);
        }
        if (openTemperature != null) {
            map.put("tmpAlarmSwitch", openTemperature);
        }
        if (userTempIds != null) {
            map.put("tmpUserInfoIds", userTempIds);
        }
        if (tempPushType != null) {
            map.put("tmpPushType", tempPushType);
        }

        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                .updateSetting(userId, settingId, map), new ApiSubscriber<>(new ApiCallBack<SettingBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(SettingBean settingBean) {
                if (getView() != null) {
                    // The SettingBean returned by the server goes to the same view method used by
                    // getSetting, so the view receives an updated setting the same way as a fresh
                    // fetch.
                    getView().getSettting(settingBean);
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
                }
            }
        }));
    }

    /**
     * Fetches the user's roles as MainRoleBean entries from the shared library model and passes
     * them to the view unchanged.
     */
    public void getRoleList(String userId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getRoleInfomation(userId),
                new ApiSubscriber<>(new ApiCallBack<List<MainRoleBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<MainRoleBean> mainRoleBeans) {
                        if (getView() != null) {
                            getView().getRoleList(mainRoleBeans);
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
                        }
                    }
                }));
    }

    public void getDiseaseList(String userId) {
        // Unlike the other requests in this class, this one builds its client against
        // Constants.BASE_URL_REPORT, so the disease list comes from that base URL rather than the
        // default one.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getDiseaseList(userId), new ApiSubscriber<>(new ApiCallBack<List<DiseaseBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(List<DiseaseBean> diseaseBeans) {
                if (getView() != null) {
                    getView().getDisease(diseaseBeans);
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
                }
            }
        }));
    }


}
