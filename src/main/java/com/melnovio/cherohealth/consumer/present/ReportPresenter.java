package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.ReportRecordBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.ReportView;

import java.util.HashMap;
import java.util.Map;

/**
 * All of a user's reports, one page at a time (POST report/all/getAllKindReportByPage).
 */
public class ReportPresenter extends BasePresent<ReportView> {

    /**
     * @param reportType report types to keep, comma separated ("0,1,"); empty keeps all
     * @param date       day to keep; empty keeps all
     * @param page       page number, from 1
     * @param size       page size; -1 asks for every report on one page
     */
    public void getAllKindReportByPage(String token, String userInfoId, String reportType, String date, int page, int size) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("userInfoId", userInfoId);
        // Empty filters are left out rather than sent as "".
        if (!TextUtils.isEmpty(reportType)) {
            fields.put("reportType", reportType);
        }
        if (!TextUtils.isEmpty(date)) {
            fields.put("date", date);
        }
        fields.put("page", page);
        fields.put("size", size);
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                        .getAllKindReportByPage(token, fields),
                new ApiSubscriber<>(new ApiCallBack<ReportRecordBean>() {
                    @Override
                    public void onSuccess(ReportRecordBean bean) {
                        if (getView() != null && bean != null) {
                            getView().getAllKindReportByPage(bean);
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
                }));
    }
}
