/*
 * Shows three tabs, for cloud storage, SMS and report-unscramble services, each backed by its own
 * fragment; every presenter query here passes the flag "1" or 1. initView moves the top bar below
 * the status bar, initData wires the pager and indicator and loads the first tab, and each tab
 * selection triggers the matching presenter call. The MyServiceView callbacks hand each received
 * list to the fragment for its tab. The fragments are created together with the activity, so the
 * callbacks have an instance to update before any page is shown.
 */
package com.melnovio.cherohealth.consumer.activity.service;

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
import com.melnovio.cherohealth.consumer.fragment.service.FailureCloudStorageFragment;
import com.melnovio.cherohealth.consumer.fragment.service.FailureReportServiceFragment;
import com.melnovio.cherohealth.consumer.fragment.service.FailureSMSServiceFragment;
import com.melnovio.cherohealth.consumer.intefaceview.MyServiceView;
import com.melnovio.cherohealth.consumer.present.MyServicePresent;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FailureServiceActivity extends MvpActivity<MyServicePresent> implements MyServiceView {
    @BindView(R.id.service_indicator)
    PagerSlidingTabStrip service_indicator;
    @BindView(R.id.service_pager_failure)
    ViewPager service_pager;
    @BindView(R.id.service_top_tab)
    RelativeLayout service_top_tab;

    /**
     * The order must match titles: index 0 is cloud storage, 1 is SMS and 2 is the report service,
     * the same positions onPageSelected switches on.
     */
    private List<BaseFragment> fragments;
    FailureCloudStorageFragment failureCloudStorageFragment = new FailureCloudStorageFragment();
    FailureSMSServiceFragment failureSMSServiceFragment = new FailureSMSServiceFragment();
    FailureReportServiceFragment failureReportServiceFragment = new FailureReportServiceFragment();
    /**
     * The application instance resolves these strings because field initializers run before the
     * activity is attached, when the activity's own getString would not yet work.
     */
    String[] titles = new String[]{MyApplication.getInstance().getString(R.string.cloud_storage),
            MyApplication.getInstance().getString(R.string.sms),
            MyApplication.getInstance().getString(R.string.report_unscramble)};

    @Override
    protected int initContentView() {
        return R.layout.activity_failures_service;
    }

    @Override
    protected MyServicePresent createPresenter() {
        return new MyServicePresent();
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast needs service_top_tab's parent to be a LinearLayout; any other parent type
        // makes it throw ClassCastException. A top margin equal to the status bar height keeps the
        // bar clear of the status bar, since the immersion bar is transparent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) service_top_tab.getLayoutParams();
        int statusBarHeight = DensityUtils.getStatusBarHeight(mContext);
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        service_top_tab.setLayoutParams(layoutParams);

    }

    @Override
    protected void initData() {
        super.initData();
        fragments = new ArrayList<>();
        fragments.add(failureCloudStorageFragment);
        fragments.add(failureSMSServiceFragment);
        fragments.add(failureReportServiceFragment);

        service_pager.setAdapter(new ServicePagerAdapter(getSupportFragmentManager(),titles,fragments));
        service_indicator.setViewPager(service_pager);
        service_indicator.setTabPaddingLeftRight(12);
        // Page 0 is already current, so selecting it raises no onPageSelected; the first tab's
        // data is therefore requested directly on the next line.
        service_pager.setCurrentItem(0);
        mPresenter.getMemStorageAccount(header, "1");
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
                // Every selection queries again, so returning to a tab reloads its list; positions
                // above 2 do nothing.
                switch (position) {
                    case 0:
                        mPresenter.getMemStorageAccount(header, "1");//云存储服务
                        break;
                    case 1:
                        mPresenter.getMemMessageAccount(header, "1");//短信服务
                        break;
                    case 2:
                        // The arguments match ServiceActivity's call except the first, which is 1
                        // here and 0 there.
                        mPresenter.getServersAllownce(header, 1, 20, 0L);//签约报告服务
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
        // Passes 1, the same value this screen uses in its queries; ServiceActivity passes 0 here.
        failureReportServiceFragment.setListData(list,1);
    }

    @Override
    public void getMemStorageAccount(List<MemStorageBean> memStorageBeans) {
        failureCloudStorageFragment.setListData(memStorageBeans);
    }

    @Override
    public void getMemMessageAccount(List<MemMessageBean> list) {
        failureSMSServiceFragment.setListData(list,1);
    }

    @OnClick({R.id.service_back})
    public void onClick(View v) {
        // The back button is the only bound click view, and it closes the screen.
        switch (v.getId()) {
            case R.id.service_back:
                finish();
                break;
        }
    }
}
