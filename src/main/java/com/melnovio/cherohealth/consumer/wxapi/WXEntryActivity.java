/*
 * Receives the result of a WeChat share and reports it back to the app. onCreate passes the
 * launching intent to the shared API object, which calls onReq or onResp on this activity. onResp
 * clears MainActivity's share flag, picks a toast message from the error code and response type,
 * posts a ShareEvent through EventBus, and then closes the activity.
 */
package com.melnovio.cherohealth.consumer.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.event.ShareEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信分享结果页面
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "WXEntryActivity";

    // 微信分享
    private IWXAPI api;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化微信api
        api = MyApplication.getInstance().getApi();
        // The API parses the intent and dispatches it to onReq or onResp on this handler.
        api.handleIntent(getIntent(), this);
    }


    public IWXAPI getApi() {
        return api;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Incoming requests are only logged; no result is produced for them.
        Log.d(TAG, "onReq: baseReq = " + baseReq.getType());
    }

    /**
     * 微信分享结果
     *
     * code 	描述
     * 0 	成功
     * -2 	用户取消
     * -4 	鉴权失败
     * -5 	当前微信版本不支持
     */
    @Override
    public void onResp(BaseResp baseResp) {
        // The flag is cleared first, so every outcome, including errors, ends the share state.
        MainActivity.isWxShare = false;
        int result = R.string.share_error;

        // Every branch assigns result, so the initial share_error acts only as a fallback.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Responses to a send-message command get share-specific strings, and any other
                // command type gets the generic errcode strings.
                result = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType() ? R.string.share_ok : R.string.errcode_success;
                notifyShareSuccess();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType() ? R.string.share_canle : R.string.errcode_cancel;
                notifyShareCancel();
                break;
            // Denied authorisation, an unsupported version and unknown codes all post the same
            // event as a user cancel, with isSuccess false.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType() ? R.string.share_error : R.string.errcode_deny;
                notifyShareCancel();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType() ? R.string.share_error : R.string.errcode_unsupported;
                notifyShareCancel();
                break;
            default:
                result = ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX == baseResp.getType() ? R.string.share_error : R.string.errcode_unknown;
                notifyShareCancel();
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * 通知分享成功
     */
    private void notifyShareSuccess(){
        // Both notify methods post type "realtime" and differ only in isSuccess.
        ShareEvent shareEvent = new ShareEvent();
        shareEvent.isSuccess = true;
        shareEvent.type = "realtime";
        EventBus.getDefault().post(shareEvent);
    }

    /**
     * 通知分享取消
     */
    private void notifyShareCancel() {
        ShareEvent shareEvent = new ShareEvent();
        shareEvent.isSuccess = false;
        shareEvent.type = "realtime";
        EventBus.getDefault().post(shareEvent);
    }
}
