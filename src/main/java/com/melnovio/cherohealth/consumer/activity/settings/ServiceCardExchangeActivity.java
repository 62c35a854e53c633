/*
 * Screen where the user redeems a service card by typing a card number and an exchange code.
 * Clicks on the back and confirm controls arrive in onViewClicked. Confirm validates both fields
 * and passes them, with the inherited header, to the presenter's rechargeService. On success the
 * presenter calls back the view's rechargeService, which posts the "ConversionCode" event on
 * EventBus and closes the screen. getServiceList comes from the shared view interface and does
 * nothing here.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ServiceCommodity;
import com.melnovio.cherohealth.consumer.intefaceview.InterpretationServicesView;
import com.melnovio.cherohealth.consumer.present.InterpretationServicesPresent;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * ServiceCardExchangeActivity: 卡号-兑换码兑换
 */
public class ServiceCardExchangeActivity extends MvpActivity<InterpretationServicesPresent> implements InterpretationServicesView {
    @BindView(R.id.servers_card_exchange_back)
    RelativeLayout mBack;
    @BindView(R.id.servers_card_exchange_card_number)
    EditText mCardNumber;
    @BindView(R.id.servers_card_exchange_card_code_icon)
    ImageView mCodeIcon;
    @BindView(R.id.servers_card_exchange_card_code)
    EditText mCardCode;
    @BindView(R.id.servers_card_exchange_card_sure)
    TextView mCardSure;
    /**
     * Header bar whose top margin is pushed down by the status bar height in initView.
     */
    @BindView(R.id.servers_card_exchange_top_tab)
    RelativeLayout servers_card_exchange_top_tab;
    @Override
    protected int initContentView() {
        return R.layout.activity_service_card_exchange;
    }
    @Override
    protected boolean isImmersionBarTransparent() {
        // A transparent immersion bar lets content draw under the status bar, which is why
        // initView offsets the top tab.
        return true;
    }
    @Override
    protected InterpretationServicesPresent createPresenter() {
        return new InterpretationServicesPresent();
    }
    @Override
    protected void initData() {
        super.initData();
    }
    @Override
    protected void initView() {
        super.initView();
        // The cast assumes the tab's parent is a LinearLayout; any other parent would throw
        // ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) servers_card_exchange_top_tab.getLayoutParams();
        // Example: with a 24dp status bar on a 3x screen the margin becomes 72 pixels, keeping the
        // tab below the bar instead of under it.
        layoutParams.setMargins(0,  DensityUtils.getStatusBarHeight(mContext), 0, 0);
        servers_card_exchange_top_tab.setLayoutParams(layoutParams);
    }
    @OnClick({R.id.servers_card_exchange_back, R.id.servers_card_exchange_card_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.servers_card_exchange_back:
                // The keyboard is hidden through mCardCode before finishing so an open soft
                // keyboard does not linger over the previous screen.
                hideKeyboard(mCardCode);
                finish();
                break;
            case R.id.servers_card_exchange_card_sure:
                goToExchange();
                break;
        }
    }
    private void goToExchange() {
        String card;
        String code;
        // Input is trimmed before the check, so a value of only spaces counts as empty. The card
        // is checked first, so with both fields empty only the card prompt shows.
        if (TextUtils.isEmpty(mCardNumber.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入卡号", Toast.LENGTH_SHORT).show();
            return;
        } else {
            card = mCardNumber.getText().toString().trim();
        }
        if (TextUtils.isEmpty(mCardCode.getText().toString().trim())) {
            Toast.makeText(mContext, "请输入兑换码", Toast.LENGTH_SHORT).show();
            return;
        } else {
            code = mCardCode.getText().toString().trim();
        }
        // The trimmed values are sent, so " 123 " goes out as "123"; nothing further happens here
        // until the presenter calls back.
        mPresenter.rechargeService(header, card, code);
    }
    @Override
    public void getServiceList(List<ServiceCommodity> commodityList) {}
    @Override
    public void rechargeService() {
        // Listeners subscribed to String events can match this exact value to learn a redemption
        // succeeded; finishing follows so the screen closes only after the event is posted.
        EventBus.getDefault().post("ConversionCode");
        finish();
    }
}
