/*
 * Reads the link, text and page type from the intent and registers the activity with the WeChat,
 * QQ and Weibo share SDKs through ShareUtil. It then starts a share to whichever target is tapped.
 * Every outcome that reaches this activity becomes a ShareEvent on the default EventBus through
 * notifyShareResult, carrying the type read in getIntentData, so getIntentData has to run before
 * initData. WeChat taps close the panel at once; QQ and Weibo keep it open until their callbacks
 * finish it.
 */
package com.melnovio.cherohealth.consumer.activity.share;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.MainActivity;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.event.ShareEvent;
import com.melnovio.cherohealth.consumer.utils.ShareUtil;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：分享面板。ShareDialog 确认后打开，extras url、des、title 是要分享的链接和文字，type 是
 * 分享的页面类型（实时分享为 "realtime"）。可分享到微信好友、微信朋友圈、QQ 和微博（ShareUtil）。
 * QQ 和微博的结果在这里转成 ShareEvent；微信的结果由 WXEntryActivity 发出。取消时发出失败的
 * ShareEvent，实时分享随之关闭。
 */
public class ShareActivity extends BaseActivity implements WbShareCallback {

    /**
     * The same WeChat app id MyApplication registers; the QQ and Weibo ids are placeholders
     * like it.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WB_APP_KEY = "YOUR_WEIBO_APP_KEY";

    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_moments)
    LinearLayout llShareMoments;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_weibo)
    LinearLayout llShareWeibo;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Filled from intent extras in getIntentData; type is never left empty.
     */
    private String url;
    private String des;
    private String title;
    private String type;

    @Override
    protected int initContentView() {
        return R.layout.activity_share;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        url = getIntent().getStringExtra("url");
        des = getIntent().getStringExtra("des");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        // A missing or empty type falls back to the realtime type, so every ShareEvent carries a
        // type.
        if (TextUtils.isEmpty(type)) {
            type = ShareEvent.TYPE_REALTIME;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing to share without a link: the share counts as failed.
        if (TextUtils.isEmpty(url)) {
            showMessage(R.string.screen_share_no_url);
            notifyShareResult(false);
            finish();
            return;
        }
        // The activity is passed to registerToWb twice, the second time in the callback slot,
        // which it can fill because it implements WbShareCallback.
        ShareUtil.getInstance()
                .registerToWx(this, WX_APP_ID)
                .registerToQQ(this, QQ_APP_ID)
                .registerToWb(this, WB_APP_KEY, this);
    }

    @OnClick({R.id.ll_share_wechat, R.id.ll_share_moments, R.id.ll_share_qq, R.id.ll_share_weibo, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_share_wechat:
                // WXEntryActivity clears the flag and posts the result.
                MainActivity.isWxShare = true;
                ShareUtil.getInstance().share_to_wx(this, false, title, des, null, url);
                // Nothing in this class hears back from WeChat, so the panel closes right after
                // the share starts.
                finish();
                break;
            case R.id.ll_share_moments:
                MainActivity.isWxShare = true;
                // The true flag is the only argument that differs from the friend case above.
                ShareUtil.getInstance().share_to_wx(this, true, title, des, null, url);
                finish();
                break;
            case R.id.ll_share_qq:
                // The panel stays open here; qqListener posts the result and finishes it.
                ShareUtil.getInstance().share_to_qq(this, title, des, null, url, qqListener);
                break;
            case R.id.ll_share_weibo:
                // No listener is passed: the Weibo result comes back through onNewIntent and then
                // one of the onWbShare callbacks, which finish the panel.
                ShareUtil.getInstance().share_to_weibo(this, title, des, null, url);
                break;
            case R.id.tv_cancel:
                // Cancel goes through the back path, so both post the same failed event.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before super, which closes the activity, so leaving by back or cancel always
        // reports a failure.
        notifyShareResult(false);
        super.onBackPressed();
    }

    /**
     * Each callback posts one event and finishes; unlike Weibo success, QQ success shows no
     * message.
     */
    private final IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            notifyShareResult(true);
            finish();
        }

        @Override
        public void onError(UiError error) {
            showMessage(R.string.share_error);
            notifyShareResult(false);
            finish();
        }

        @Override
        public void onCancel() {
            notifyShareResult(false);
            finish();
        }
    };

    /**
     * Weibo hands its result back to this activity through a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handing this activity as the callback means one of the three onWbShare methods below
        // receives the outcome.
        ShareUtil.getInstance().shareWBCackback(intent, this);
    }

    @Override
    public void onWbShareSuccess() {
        showMessage(R.string.share_ok);
        notifyShareResult(true);
        finish();
    }

    @Override
    public void onWbShareCancel() {
        notifyShareResult(false);
        finish();
    }

    @Override
    public void onWbShareFail() {
        showMessage(R.string.share_error);
        notifyShareResult(false);
        finish();
    }

    /**
     * Example: tapping cancel on a panel opened without a type posts isSuccess false with type
     * ShareEvent.TYPE_REALTIME.
     */
    private void notifyShareResult(boolean success) {
        ShareEvent event = new ShareEvent();
        event.isSuccess = success;
        event.type = type;
        EventBus.getDefault().post(event);
    }
}
