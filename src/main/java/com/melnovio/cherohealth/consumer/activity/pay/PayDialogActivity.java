/*
 * Shows a bottom-anchored payment dialog, takes the user's choice of payment channel and starts
 * the payment. Product id, price, quantity, type and two flags come from the launching Intent, and
 * current holds the channel (1 Alipay, 0 WeChat). On confirm, PayPresenter is asked for payNew or
 * pay, and it answers through getAliPay or getWXPay. The Alipay result comes back on a worker
 * thread, goes to mHandler on the main thread, and success posts PayEvent(1), which onEvent turns
 * into finish. When isOrderSubmit is set, cancelling or tapping outside opens the order list and
 * posts CREATE_ORDER.
 */
package com.melnovio.cherohealth.consumer.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.order.MyOrderActivity;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ALiPayBean;
import com.melnovio.cherohealth.consumer.bean.WXPayBean;
import com.melnovio.cherohealth.consumer.event.PayEvent;
import com.melnovio.cherohealth.consumer.intefaceview.PayView;
import com.melnovio.cherohealth.consumer.present.PayPresenter;
import com.valrovio.commonlib.utils.SPUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayDialogActivity extends MvpActivity<PayPresenter> implements PayView {
    @BindView(R.id.pay_cancle)
    ImageView payCancle;
    @BindView(R.id.pay_price_text)
    TextView payPriceText;
    @BindView(R.id.pay_check_ali)
    CheckBox payCheckAli;
    @BindView(R.id.pay_ali_ll)
    LinearLayout payAliLl;
    @BindView(R.id.pay_check_wx)
    CheckBox payCheckWx;
    @BindView(R.id.pay_wx_ll)
    LinearLayout payWxLl;
    @BindView(R.id.pay_price_button)
    TextView payPriceButton;
    /**
     * Null means the non-new pay path refuses to start and shows a toast.
     */
    private String productId;
    /**
     * 购买的数量
     */
    private int quantity;
    /**
     * 产品类型
     */
    private int productType;
    private String price;
    /**
     * 0=微信  1=支付宝
     */
    private int current = 1;
    /**
     * msg.what tag that marks an Alipay result message for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    /**
     * True selects payNew, which also sends quantity and product type; false selects the plain pay
     * call.
     */
    private boolean isNew = false;
    /**
     * Turns on the redirect to the order list when the dialog is dismissed by cancel or an outside
     * tap.
     */
    private boolean isOrderSubmit = false;
    /**
     * Posted as a bare String event, so only String subscribers receive it.
     */
    public static final String CREATE_ORDER = "CREATE_ORDER";


    /**
     * The no-argument Handler binds to the Looper of the thread that creates the activity, so
     * handleMessage runs there and can show toasts and call finish.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // msg.obj is the raw string returned by PayTask.pay on the worker thread.
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayDialogActivity.this, getString(R.string.pay_success), Toast.LENGTH_SHORT).show();
                        // The activity is itself registered for PayEvent, so this post reaches
                        // onEvent and closes the dialog. Success therefore closes it indirectly,
                        // while a failure leaves it open so the user can try again.
                        EventBus.getDefault().post(new PayEvent(1));
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Status 8000 closes the dialog directly, without posting PayEvent, so
                            // other subscribers hear nothing about it.
                            finish();
                            Toast.makeText(PayDialogActivity.this, getString(R.string.pay_confirm), Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(PayDialogActivity.this, getString(R.string.pay_faild), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Built in initData as "bearer " plus the stored token; null before then, so a pay click
     * relies on initData having run.
     */
    private String header;

    @Override
    protected void initBefore() {
        super.initBefore();
        // Lets a touch outside the window close the activity; onTouchEvent adds the order-list
        // redirect for that same tap.
        this.setFinishOnTouchOutside(true);

    }

    /**
     * MAIN thread mode makes finish run on the UI thread whatever thread posted the event; only
     * status 1 closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if (event != null && event.getStatus() == 1) {
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only on ACTION_DOWN, so one outside tap starts MyOrderActivity once; super then
        // handles the close-on-outside-touch.
        if (isOrderSubmit) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (isOutOfBounds(this, event)) {
                    //订单列表
                    Intent intent = new Intent(this, MyOrderActivity.class);
                    intent.putExtra("orderType", 1);
                    startActivity(intent);
                    EventBus.getDefault().post(CREATE_ORDER);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断点击屏幕的位置是否在窗口范围之外
     */
    private boolean isOutOfBounds(Activity context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = context.getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Missing extras fall back to defaults: quantity 1, prdType 3, both flags false, and
        // productId and price null.
        try {
            productId = getIntent().getStringExtra("productId");
            price = getIntent().getStringExtra("price");
            isNew = getIntent().getBooleanExtra("new", false);
            quantity = getIntent().getIntExtra("quantity", 1);
            productType = getIntent().getIntExtra("prdType", 3);
            isOrderSubmit = getIntent().getBooleanExtra("isOrderSubmit", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // With no price, the layout's own texts stay and the button is not formatted.
        if (price != null) {
            payPriceText.setText(price);
            payPriceButton.setText(String.format(getString(R.string.confirm_payment), price));
        }
        // Full width, height wrapped to content, anchored to the bottom; 0.5 is not 1, so the dim
        // flag is turned on.
        setWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 0.5f);
        setCheck();
    }

    @Override
    protected void initData() {
        super.initData();
        // 请求头中的访问令牌
        header = "bearer " + SPUtils.getAccessToken(PayDialogActivity.this);

        // The same id goes to createWXAPI and registerApp. api stays null until this runs, and
        // getWXPay depends on it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); // 微信开放平台申请到的app id
        final String APP_ID = "YOUR_WECHAT_APP_ID";
        api.registerApp(APP_ID);
        // 订阅订阅者
        EventBus.getDefault().register(this);
    }

    /**
     * dimAmount is always 0.5; alpha only decides the dim flag, which is cleared when alpha is
     * exactly 1 and set otherwise.
     */
    public void setWindowParams(final int width, final int height, final int gravity, final float alpha) {
        final Window window = getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.5f; //设置对话框之外的屏幕背景的亮度大小
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.gravity = gravity;
        if (alpha == 1) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The edited attributes take effect only once written back to the window.
        window.setAttributes(layoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps exactly one box checked. A CheckBox toggles itself on click before onViewClicked runs,
     * and this forces it back, so clicking the already-checked box leaves it checked.
     */
    private void setCheck() {
        if (1 == current) {
            payCheckAli.setChecked(true);
            payCheckWx.setChecked(false);
        } else {
            payCheckAli.setChecked(false);
            payCheckWx.setChecked(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }

    @OnClick({R.id.pay_cancle, R.id.pay_check_ali, R.id.pay_ali_ll, R.id.pay_check_wx, R.id.pay_wx_ll, R.id.pay_price_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_cancle:
                // With isOrderSubmit, the order list opens with orderType 1 and CREATE_ORDER is
                // posted before the dialog closes; without it, the dialog just closes.
                if (isOrderSubmit) {
                    //订单列表
                    Intent intent = new Intent(this, MyOrderActivity.class);
                    intent.putExtra("orderType", 1);
                    startActivity(intent);
                    EventBus.getDefault().post(CREATE_ORDER);
                }
                finish();
                break;
            // The checkbox and its surrounding row select the same channel, so a tap on either
            // works.
            case R.id.pay_check_ali:
                current = 1;
                setCheck();
                break;
            case R.id.pay_ali_ll:
                current = 1;
                setCheck();
                break;
            case R.id.pay_check_wx:
                // 微信
                current = 0;
                setCheck();
                break;
            case R.id.pay_wx_ll:
                // 微信
                current = 0;
                setCheck();
                break;
            case R.id.pay_price_button:
                // isNew takes the payNew path, which has no productId null check; the other path
                // needs productId.
                if (isNew) {
                    mPresenter.payNew(header, productId, quantity, current, productType);
                } else {
                    if (productId != null) {
                        mPresenter.pay(header, productId, current);
                    } else {
                        Toast.makeText(mContext, getString(R.string.service_goods), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
                default:
                    break;
        }
    }

    /**
     * The short form leaves isNew and isOrderSubmit false, so confirm uses pay, quantity defaults
     * to 1 and prdType to 3.
     */
    public static void startAction(Context context, String productId, String price) {
        Intent intent = new Intent(context, PayDialogActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    /**
     * Extra keys here, including "new" and "prdType", must match those read in getIntentData.
     */
    public static void startAction(Context context, String productId, String price, boolean isNew, int quantity,
                                   int productType, boolean isOrderSubmit) {
        Intent intent = new Intent(context, PayDialogActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("price", price);
        intent.putExtra("new", isNew);
        intent.putExtra("quantity", quantity);
        intent.putExtra("prdType", productType);
        intent.putExtra("isOrderSubmit", isOrderSubmit);
        context.startActivity(intent);
    }

    @Override
    public void getAliPay(ALiPayBean aLiPayBean) {
        // A null bean is ignored with no message, so the dialog stays open.
        if (aLiPayBean == null) {
            return;
        }
        String orderInfo = aLiPayBean.getBody();// 订单信息
        // PayTask.pay blocks until the payment flow ends, so it runs on a new thread and passes
        // its result back through mHandler.
        Runnable payRun = new Runnable() {
            @Override
            public void run() {
                //同步返回需要验证的信息
                PayTask alipay = new PayTask(PayDialogActivity.this);
                String result = alipay.pay(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRun);
        payThread.start();
    }

    @Override
    public void getWXPay(WXPayBean wxPayBean) {
        if (wxPayBean == null) {
            return;
        }
        // Filled from the server bean, except packageValue, which is the fixed string
        // "Sign=WXPay". sendReq only hands the request to WeChat; no result is handled in this
        // class.
        final PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getMch_id();
        request.prepayId = wxPayBean.getPrepay_id();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayBean.getNonce_str();
        request.timeStamp = wxPayBean.getTimestamp();
        request.sign = wxPayBean.getSign();
        api.sendReq(request);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_pay;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }
}
