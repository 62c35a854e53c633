/*
 * Main services screen with the same three tabs as FailureServiceActivity, but it queries with "0"
 * or 0 and also links to that failure screen. Setup runs in this order: init registers with
 * EventBus, initView offsets the top bar, initData wires the pager and loads cloud storage, and
 * tab selections reload the chosen tab through the presenter. The MyServiceView callbacks pass
 * each received list to the matching fragment. EventBus events keep the screen current after
 * outside actions: a PayEvent with status 1 reloads the visible tab, and string messages either
 * close the screen or reload the report list.
 */
package com.melnovio.cherohealth.consumer.activity.service;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.ServicePagerAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.MemMessageBean;
import com.melnovio.cherohealth.consumer.bean.MemStorageBean;
import com.melnovio.cherohealth.consumer.bean.PrdMessageServiceBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.bean.StorageServiceBean;
import com.melnovio.cherohealth.consumer.event.PayEvent;
import com.melnovio.cherohealth.consumer.fragment.service.CloudStorageFragment;
import com.melnovio.cherohealth.consumer.fragment.service.ReportServiceFragment;
import com.melnovio.cherohealth.consumer.fragment.service.SMSServiceFragment;
import com.melnovio.cherohealth.consumer.intefaceview.MyServiceView;
import com.melnovio.cherohealth.consumer.present.MyServicePresent;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceActivity extends MvpActivity<MyServicePresent> implements MyServiceView {
    @BindView(R.id.service_indicator)
    PagerSlidingTabStrip service_indicator;
    @BindView(R.id.service_back)
    RelativeLayout service_back;
    @BindView(R.id.service_pager)
    ViewPager service_pager;
    @BindView(R.id.service_top_tab)
    RelativeLayout service_top_tab;

    private List<BaseFragment> fragments;
    /**
     * Created together with the activity rather than by the pager, so the callbacks and event
     * handlers below have an instance to update before any page is shown.
     */
    CloudStorageFragment cloudStorageFragment = new CloudStorageFragment();
    SMSServiceFragment smsServiceFragment = new SMSServiceFragment();
    ReportServiceFragment reportServiceFragment = new ReportServiceFragment();

    public static final int SMS_SERVICE = 1;
    public static final int CLOUD_SERVICE = 2;

    String[] titles = new String[]{MyApplication.getInstance().getString(R.string.cloud_storage),
            MyApplication.getInstance().getString(R.string.sms),
            MyApplication.getInstance().getString(R.string.report_unscramble)};

    @Override
    protected int initContentView() {
        return R.layout.activity_service;
    }

    @Override
    protected MyServicePresent createPresenter() {
        return new MyServicePresent();
    }

    @Override
    protected void init() {
        super.init();
        // Needs the matching unregister in onDestroy; otherwise EventBus keeps a reference to the
        // finished activity. Registering the same object twice makes EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast needs service_top_tab's parent to be a LinearLayout. A top margin equal to the
        // status bar height keeps the bar below the transparent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) service_top_tab.getLayoutParams();
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        service_top_tab.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        super.initData();

        fragments=new ArrayList<>();
        fragments.add(cloudStorageFragment);
        fragments.add(smsServiceFragment);
        fragments.add(reportServiceFragment);

        service_pager.setAdapter(new ServicePagerAdapter(getSupportFragmentManager(), titles, fragments));
        service_indicator.setViewPager(service_pager);
        service_indicator.setTabPaddingLeftRight(10);
        // Page 0 is already current, so no onPageSelected arrives for it; the first cloud-storage
        // query is therefore made directly on the next line.
        service_pager.setCurrentItem(0);
        mPresenter.getMemStorageAccount(header, "0");//进入页面获取页面云存储数据
    }

    @Override
    protected void initListener() {
        super.initListener();

        service_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each tab selection reloads that tab. The first argument, "0" or 0, is where this
                // screen differs from FailureServiceActivity, which passes 1.
                switch (position) {
                    case 0:
                        mPresenter.getMemStorageAccount(header, "0");//云存储服务
                        break;
                    case 1:
                        mPresenter.getMemMessageAccount(header, "0");//短信服务
                        break;
                    case 2:
                        mPresenter.getServersAllownce(header, 0, 20, 0L);//签约报告服务
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    public void getPrdMessageService(List<PrdMessageServiceBean> prdMessageServiceBeans) {
    }

    @Override
    public void getStorageService(List<StorageServiceBean> storageServiceBeans) {
    }

    @Override
    public void getPageDataSuccess(List<ServersAllowanceBean> list) {
        // 0 is the same value this screen's queries use; FailureServiceActivity passes 1 here
        // instead.
        reportServiceFragment.setListData(list,0);
    }

    @Override
    public void getMemStorageAccount(List<MemStorageBean> memStorageBeans) {
        cloudStorageFragment.setListData(memStorageBeans);
    }

    @Override
    public void getMemMessageAccount(List<MemMessageBean> list) {
        smsServiceFragment.setListData(list,0);
    }
    //注冊事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only status 1 triggers a reload, and only of the tab that is showing; the other tabs
        // reload when they are next selected. ThreadMode.MAIN delivers the event on the main
        // thread, so the presenter is called from the UI thread.
        if (event != null && event.getStatus() == 1) {
            int currentItem = service_pager.getCurrentItem();
            switch (currentItem) {
                case 0:
                    mPresenter.getMemStorageAccount(header, "0");//云存储服务
                    break;
                case 1:
                    mPresenter.getMemMessageAccount(header, "0");//短信服务
                    break;
                case 2:
                    mPresenter.getServersAllownce(header, 0, 20, 0L);//签约报告服务
                    break;
            }
        }
    }

    //注冊事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        // "CREATE_ORDER" closes this screen, and "ConversionCode" reloads only the report-service
        // list, whichever tab is showing; any other string is ignored.
        if (message.equals("CREATE_ORDER")) {
            finish();
        } else if (message.equals("ConversionCode")) {
            mPresenter.getServersAllownce(header, 0, 20, 0L);
        }
    }

    /**
     * Back closes the screen, and the failed-service text opens FailureServiceActivity on top of
     * this one.
     */
    @OnClick({R.id.service_back, R.id.tv_failed_service})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_back:
                finish();
                break;
            case R.id.tv_failed_service:
                startActivity(new Intent(ServiceActivity.this, FailureServiceActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering comes after super.onDestroy, so until this line EventBus can still deliver
        // events to the activity.
        EventBus.getDefault().unregister(this);
    }
}
