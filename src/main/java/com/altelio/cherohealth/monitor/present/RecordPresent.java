/*
 * Presenter that loads temperature reports for one user from the server at Constants.BASE_URL_7080
 * and passes them to the view. No loading indicator is toggled here. A failure both calls
 * tempReportFail and shows a message, and each callback is skipped if no view is attached.
 */
package com.altelio.cherohealth.monitor.present;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.api.ApiCallBack;
import com.altelio.cherohealth.monitor.api.ApiManager;
import com.altelio.cherohealth.monitor.api.ApiService;
import com.altelio.cherohealth.monitor.api.ApiSubscriber;
import com.altelio.cherohealth.monitor.base.BasePresenter;
import com.altelio.cherohealth.monitor.interfaceView.RecordView;
import com.altelio.cherohealth.monitor.model.ReportBean;
import com.valrovio.commonlib.commom.Constants;

import java.util.List;

public class RecordPresent extends BasePresenter<RecordView> {

    public void getTempReports(String token,String userInfoId){
        // This builds a separate Retrofit instance for the BASE_URL_7080 host, not the default one
        // from builderRetrofit.
        addIODisposable(ApiManager.buildSingleRetrofit(Constants.BASE_URL_7080).create(ApiService.class).getTempReports(token,userInfoId),new ApiSubscriber<>(mContext, new ApiCallBack<List<ReportBean>>() {
            @Override
            public void onSuccess(List<ReportBean> result) {
                if (null != getView()){
                    getView().tempReportSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != getView()){
                    getView().tempReportFail();
                    // UNKNOWN_CODE shows the localised alert_net_error text in place of msg. Any
                    // other code shows the server's msg as it is.
                    if (code == ApiSubscriber.UNKNOWN_CODE){
                        getView().showMessage(R.string.alert_net_error);
                    }else {
                        getView().showMessage(msg);
                    }
                }
            }
        }));

    }
}
