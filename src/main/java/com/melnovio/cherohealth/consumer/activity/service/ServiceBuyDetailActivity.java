/*
 * Shows a purchase screen for either an SMS package or a cloud-storage package, chosen by the
 * ServiceType extra. initData asks MyServicePresent for the package list of that type. The
 * presenter's callbacks, getStorageService or getPrdMessageService, store the list, hand it to
 * ServiceBuyDetailAdapter and fill the header with the first package. Tapping a row sets position
 * and redraws the header from that package, and the buy button then opens PayDialogActivity with
 * the package at position. The activity listens on EventBus between init and onDestroy and closes
 * when a PayEvent with status 1 arrives.
 */
package com.melnovio.cherohealth.consumer.activity.service;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.pay.PayDialogActivity;
import com.melnovio.cherohealth.consumer.adapter.ServiceBuyDetailAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.MemMessageBean;
import com.melnovio.cherohealth.consumer.bean.MemStorageBean;
import com.melnovio.cherohealth.consumer.bean.PrdMessageServiceBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.bean.StorageServiceBean;
import com.melnovio.cherohealth.consumer.event.PayEvent;
import com.melnovio.cherohealth.consumer.intefaceview.MyServiceView;
import com.melnovio.cherohealth.consumer.present.MyServicePresent;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.NumberUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceBuyDetailActivity extends MvpActivity<MyServicePresent> implements MyServiceView, ServiceBuyDetailAdapter.OnItemClickListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    ServiceBuyDetailAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.detail_item_right_title)
    TextView detail_item_right_title;
    @BindView(R.id.detail_item_right_sub_title)
    TextView detail_item_right_sub_title;

    @BindView(R.id.tv_detail_unit_price)
    TextView tv_detail_unit_price;
    @BindView(R.id.tv_original_price)
    TextView tv_original_price;
    @BindView(R.id.tv_total_start_price)
    TextView tv_total_start_price;
    @BindView(R.id.tv_total_end_price)
    TextView tv_total_end_price;


    @BindView(R.id.buy_button_back)
    TextView buy_button_back;

    @BindView(R.id.detail_item_left_head)
    ImageView detail_item_left_head;

    @BindView(R.id.ll_cloud_service)
    LinearLayout ll_cloud_service;
    @BindView(R.id.purchase_service_detail_content_scroll_view)
    ScrollView purchase_service_detail_content_scroll_view;

    @BindView(R.id.ll_unit_price)
    LinearLayout ll_unit_price;
    @BindView(R.id.purchase_service_detail_top_tab)
     RelativeLayout purchase_service_detail_top_tab;

    @BindView(R.id.tv_cloud_valid_time)
    TextView tv_cloud_valid_time;

    @BindView(R.id.tv_cloud_start_time)
    TextView tv_cloud_start_time;

    @BindView(R.id.tv_cloud_contract_time)
    TextView tv_cloud_contract_time;

    /**
     * Comes from the ServiceType extra. The default of 0, used when the extra is absent, leaves
     * the screen unfilled and makes the buy button show no_service_buy.
     */
    private int mServiceType = 0;
    /**
     * Only the value 1 changes behaviour: with it, the cloud buy button opens a new
     * ServiceBuyDetailActivity instead of paying.
     */
    private int mCloudService = 0;
    /**
     * Index of the selected package in whichever list matches mServiceType. It starts at 0, which
     * is also the package the list callbacks show first, so buying without tapping a row buys the
     * first package.
     */
    private int position = 0;
    /**
     * Read from the launching intent and used only by onNewIntent, for the stored plan's name and
     * dates.
     */
    private MemStorageBean mMemStorageBean;
    //云服务
    private List<StorageServiceBean> storageServiceList;
    //短信
    private List<PrdMessageServiceBean>  prdMessageServiceList;

    @Override
    protected MyServicePresent createPresenter() {
        return new MyServicePresent();
    }

    @Override
    protected void init() {
        super.init();
        // This registration must stay paired with the unregister in onDestroy, or EventBus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected void initView() {
        // The cast assumes the top tab sits inside a LinearLayout. Because
        // isImmersionBarTransparent returns true, a top margin equal to the status bar height
        // keeps the tab from being drawn under the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) purchase_service_detail_top_tab.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.getStatusBarHeight(mContext),0,0);
        purchase_service_detail_top_tab.setLayoutParams(layoutParams);
        adapter = new ServiceBuyDetailAdapter();
        // The activity itself is the row-click listener, so OnItemClickListener below receives the
        // tapped index.
        adapter.setOnItemClickListener(this);
        recycle_view.setLayoutManager(new LinearLayoutManager(mContext));
        recycle_view.setAdapter(adapter);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        //短信服务1，云存储2
        mServiceType = getIntent().getIntExtra("ServiceType", 0);
        mCloudService = getIntent().getIntExtra("CloudService",0);
        mMemStorageBean = (MemStorageBean)getIntent().getSerializableExtra("MemStorageBean");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Switches the screen to the cloud-service summary: the package scroll view and unit price
        // are hidden, and the header shows the stored plan in red with its remaining validity. It
        // needs mMemStorageBean from the first launch and a storageServiceList already filled by
        // getStorageService, and it reads the package at position.
        super.onNewIntent(intent);
        // Only CloudService is read from the new intent. ServiceType and MemStorageBean keep their
        // values from the first launch.
        mCloudService = intent.getIntExtra("CloudService",0);
        ll_cloud_service.setVisibility(View.VISIBLE);
        purchase_service_detail_content_scroll_view.setVisibility(View.GONE);
        detail_item_right_title.setText(mMemStorageBean.getMealName());
        detail_item_right_title.setTextColor(getResources().getColor(R.color.word_red));
        detail_item_right_title.setTextSize(24);
        detail_item_right_sub_title.setText(String.format(getString(R.string.cloud_Expired), TimeUtil.getValidityToToDay(mMemStorageBean.getStorageValidityTime())));
        detail_item_right_sub_title.setTextColor(getResources().getColor(R.color.word_red));
        detail_item_right_sub_title.setTextSize(15);
        ll_unit_price.setVisibility(View.GONE);
        tv_original_price.setVisibility(View.GONE);
        // The start date is the plan's creation time and the end date is its current validity
        // time, both shown as yyyy-MM-dd.
        tv_cloud_start_time.setText(TimeUtil.stampToDate(mMemStorageBean.getCreateTime(), "yyyy-MM-dd") + " ");
        tv_cloud_valid_time.setText(getString(R.string.to) + TimeUtil.stampToDate(mMemStorageBean.getStorageValidityTime(), "yyyy-MM-dd"));
        // Converts the package's effective days to milliseconds as days × 24 × 60 minutes × 60000
        // ms; for example, 30 days gives 2,592,000,000 ms. The 24L keeps the product in long
        // arithmetic so that it does not overflow int.
        long validityTime =  storageServiceList.get(position).getEffectiveDays() * 24L * 60L * 60000;
        // The new contract end is the current validity time plus that duration, so the extension
        // counts from the existing expiry rather than from today.
        tv_cloud_contract_time.setText(TimeUtil.stampToDate(validityTime + mMemStorageBean.getStorageValidityTime(), "yyyy-MM-dd"));
    }

    @Override
    protected void initData() {
        // Only types 1 and 2 load anything. The presenter's reply arrives later, through
        // getPrdMessageService or getStorageService.
        switch (mServiceType){
            case 0:
                break;
            case 1:
                tv_title.setText(getString(R.string.buy_sms));
                detail_item_left_head.setImageDrawable(getResources().getDrawable(R.mipmap.service_sms_storage_bg));
                // header is an inherited field, and the access token for this request is read
                // through SPUtils.
                mPresenter.getPrdMessageService(header,SPUtils.getAccessToken(mContext));
                break;
            case 2:
                tv_title.setText(getString(R.string.buy_cloud));
                detail_item_left_head.setImageDrawable(getResources().getDrawable(R.mipmap.service_cloud_storage_bg));
                mPresenter.getStorageService(header,SPUtils.getAccessToken(mContext));
                break;
        }
    }

    @OnClick({R.id.detail_back, R.id.buy_button_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detail_back:
                finish();
                break;
            case R.id.buy_button_back:

                // The default branch covers type 0 and any other unknown type.
                switch (mServiceType){
                    default:
                        showMessage(getString(R.string.no_service_buy));
                        break;
                    case 1:
                        // The list stays null until a non-empty reply arrives, so this check stops
                        // a purchase when no package data has been received.
                        if (prdMessageServiceList == null) {
                            showMessage(getString(R.string.no_service_buy));
                            break;
                        }
                        // Pays for the package at position, passing its id and its total money
                        // converted to a string.
                        PayDialogActivity.startAction(this, prdMessageServiceList.get(position).getId(), prdMessageServiceList.get(position).getTotalMoney() + "", true, 1,2,false);//购买短信
                        break;
                    case 2:
                        // With CloudService set to 1, the button opens another
                        // ServiceBuyDetailActivity instead of paying, and that intent carries only
                        // CloudService 0.
                        if(mCloudService == 1){
                            Intent intent = new Intent(this, ServiceBuyDetailActivity.class);
                            intent.putExtra("CloudService",0);
                            startActivity(intent);
                        }else if (storageServiceList == null) {
                            showMessage(getString(R.string.no_service_buy));
                        }else {
                            PayDialogActivity.startAction(this, storageServiceList.get(position).getId(), storageServiceList.get(position).getTotalMoney() + "", true, 1, 3, false);//购买实际存储
                        }
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only status 1 closes the screen; a null event or any other status leaves it open.
        // ThreadMode.MAIN delivers the event on the main thread, where finish is called.
        if(event != null && event.getStatus() == 1 ){
            finish();
        }
    }

    @Override
    public void getStorageService(List<StorageServiceBean> storageServiceBeans) {
        // A null or empty reply changes nothing, which leaves storageServiceList null so that the
        // buy button reports no_service_buy.
        if(storageServiceBeans !=null && storageServiceBeans.size() != 0){
            storageServiceList = storageServiceBeans;
            adapter.setDataList(storageServiceBeans,mServiceType);
            detail_item_right_title.setText(storageServiceBeans.get(0).getMealName());
            detail_item_right_sub_title.setText(storageServiceBeans.get(0).getMealDescription());
            // Each price is the same long amount passed through NumberUtils.longToString and
            // longSmallToString, with the two results joined by a '.'. The total is split across
            // two views: the longToString part goes in tv_total_start_price and the '.'-prefixed
            // part in tv_total_end_price.
            tv_detail_unit_price.setText(NumberUtils.longToString(storageServiceBeans.get(0).getTotalMoney()) + "." +NumberUtils.longSmallToString(storageServiceBeans.get(0).getTotalMoney()));
            tv_original_price.setText("￥" + NumberUtils.longToString(storageServiceBeans.get(0).getOriginalCost())+ "."+  NumberUtils.longSmallToString(storageServiceBeans.get(0).getOriginalCost()));
            // OR-ing in STRIKE_THRU_TEXT_FLAG crosses out the original price while keeping the
            // view's other paint flags. Repeating it on later updates has no further effect
            // because the bit is already set.
            tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_total_start_price.setText(NumberUtils.longToString(storageServiceBeans.get(0).getTotalMoney()));
            tv_total_end_price.setText("."+NumberUtils.longSmallToString(storageServiceBeans.get(0).getTotalMoney()));
        }
    }

    @Override
    public void getPrdMessageService(List<PrdMessageServiceBean> prdMessageServiceBeans) {
        // Same handling as getStorageService, but for the SMS package list and the adapter's SMS
        // data setter.
        if(prdMessageServiceBeans != null && prdMessageServiceBeans.size() != 0){
            prdMessageServiceList = prdMessageServiceBeans;
            adapter.setSmsDataList(prdMessageServiceBeans,mServiceType);
            detail_item_right_title.setText(prdMessageServiceBeans.get(0).getMealName());
            detail_item_right_sub_title.setText(prdMessageServiceBeans.get(0).getMealDescription());
            //单位 元
            tv_detail_unit_price.setText(NumberUtils.longToString(prdMessageServiceBeans.get(0).getTotalMoney()) + "." +NumberUtils.longSmallToString(prdMessageServiceBeans.get(0).getTotalMoney()));
            tv_original_price.setText("￥" + NumberUtils.longToString(prdMessageServiceBeans.get(0).getOriginalCost()) + "."+NumberUtils.longSmallToString(prdMessageServiceBeans.get(0).getOriginalCost()));
            tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_total_start_price.setText(NumberUtils.longToString(prdMessageServiceBeans.get(0).getTotalMoney()));
            tv_total_end_price.setText("."+NumberUtils.longSmallToString(prdMessageServiceBeans.get(0).getTotalMoney()));
        }
    }

    @Override
    public void OnItemClickListener(int position) {
        // The tapped index is stored before the switch, so the buy button uses this row. The index
        // is applied directly to the matching list, so the adapter must have been filled from that
        // same list.
        this.position = position;
        // Repeats the header formatting of the list callbacks, using the tapped package instead of
        // the first one.
        switch (mServiceType){
            case 0:
                break;
            case 1:
                detail_item_right_title.setText(prdMessageServiceList.get(position).getMealName());
                detail_item_right_sub_title.setText(prdMessageServiceList.get(position).getMealDescription());
                tv_detail_unit_price.setText(NumberUtils.longToString(prdMessageServiceList.get(position).getTotalMoney()) + "." + NumberUtils.longSmallToString(prdMessageServiceList.get(position).getTotalMoney()));
                tv_original_price.setText("￥" + NumberUtils.longToString(prdMessageServiceList.get(position).getOriginalCost()) + "." + NumberUtils.longSmallToString(prdMessageServiceList.get(position).getOriginalCost()));
                tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_total_start_price.setText(NumberUtils.longToString(prdMessageServiceList.get(position).getTotalMoney()));
                tv_total_end_price.setText("." + NumberUtils.longSmallToString(prdMessageServiceList.get(position).getTotalMoney()));
                break;
            case 2:
                detail_item_right_title.setText(storageServiceList.get(position).getMealName());
                detail_item_right_sub_title.setText(storageServiceList.get(position).getMealDescription());
                tv_detail_unit_price.setText(NumberUtils.longToString(storageServiceList.get(position).getTotalMoney()) + "." + NumberUtils.longSmallToString(storageServiceList.get(position).getTotalMoney()));
                tv_original_price.setText("￥" + NumberUtils.longToString(storageServiceList.get(position).getOriginalCost()) + "." + NumberUtils.longSmallToString(storageServiceList.get(position).getOriginalCost()));
                tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_total_start_price.setText(NumberUtils.longToString(storageServiceList.get(position).getTotalMoney()));

                tv_total_end_price.setText("." + NumberUtils.longSmallToString(storageServiceList.get(position).getTotalMoney()));

                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_service_buy_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops PayEvent delivery to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This and the next two empty methods are MyServiceView callbacks that this screen does not
     * use.
     */
    @Override
    public void getMemStorageAccount(List<MemStorageBean> memStorageBeans) {

    }

    @Override
    public void getMemMessageAccount(List<MemMessageBean> memMessageBeans) {

    }

    @Override
    public void getPageDataSuccess(List<ServersAllowanceBean> servicesType) {

    }

}
