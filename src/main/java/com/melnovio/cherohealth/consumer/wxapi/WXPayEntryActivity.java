/*
 * The activity the WeChat SDK opens with a payment result. onCreate passes its intent to the
 * application's API object, which calls back onReq or onResp here. onResp shows a toast, posts
 * PayEvent(1) only for ERR_OK, and finishes the activity in both cases.
 */
package com.melnovio.cherohealth.consumer.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.event.PayEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页面
 */
public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXPayEntryActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK delivers WeChat's answer in the intent to onResp.
        MyApplication.getInstance().getApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, by type.
        Log.d(TAG, "onReq: baseReq = " + baseReq.getType());
    }

    /**
     * 微信支付结果
     *
     * code 	描述
     * 0 	成功
     * -1 	错误
     * -2 	用户取消
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Toast.makeText(this, getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
            // PayDialogActivity closes on this event, as after Alipay's paid answer.
            EventBus.getDefault().post(new PayEvent(1));
        } else {
            // Every other code, the user's cancel included, gets the same failure toast and no
            // event.
            Toast.makeText(this, getString(R.string.pay_faild), Toast.LENGTH_SHORT).show();
        }
        // Runs on both branches, so the activity closes once the result has been handled.
        finish();
    }
}
