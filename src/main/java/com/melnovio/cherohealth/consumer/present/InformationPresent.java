/*
 * Fetches a list of information videos from the media server and hands it to InformationView
 * through getVideoList. The only request goes through buildSingleRetrofit rather than
 * builderRetrofit, and failures are silently ignored.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.ServerInformationBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.InformationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationPresent extends BasePresent<InformationView> {


    /**
     * Both parameters are optional, and a null one is left out of the query map. For example, size
     * 10 with a null orderNum sends only size=10.
     */
    public void getInfoList(Integer size, Integer orderNum) {
        Map<String, Object> map = new HashMap<>();
        if (size!=null)
            map.put("size",size);
        if (orderNum!=null)
            map.put("orderNum",orderNum);
        // The map values stay Integers rather than strings, unlike the presenters that concatenate
        // values into strings.
        addIOSubscription(ApiRetrofitClient
                        .buildSingleRetrofit(Constants.BASE_URL_MEDIA).create(ApiService.class)
                .getInformationVideos(map),
                new ApiSubscriber<List<ServerInformationBean>>(new ApiCallBack<List<ServerInformationBean>>() {

                    @Override
                    public void onSuccess(List<ServerInformationBean> result) {

                        if (getView() != null) {
                            getView().getVideoList(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }
                })
        );
    }
}
