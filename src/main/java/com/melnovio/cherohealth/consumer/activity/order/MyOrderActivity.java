/*
 * Shows the user's orders as four swipeable tabs, each page a FragmentContent. The "orderType"
 * intent extra picks the starting tab, and getIntentData turns it into a status code. Opening the
 * screen, switching tabs and a PayEvent with status 1 each ask OrderPresenter for the list for
 * that code. The presenter answers through getOrderList, which maps the code back to a tab index
 * and passes the data to that page's fragment. The orderStatus field links these steps by holding
 * the code of the last tab requested.
 */
package com.melnovio.cherohealth.consumer.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.MyFrPagerAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.OrderBean;
import com.melnovio.cherohealth.consumer.bean.OrderDetailBean;
import com.melnovio.cherohealth.consumer.event.PayEvent;
import com.melnovio.cherohealth.consumer.fragment.FragmentContent;
import com.melnovio.cherohealth.consumer.intefaceview.OrderView;
import com.melnovio.cherohealth.consumer.present.OrderPresenter;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends MvpActivity<OrderPresenter> implements OrderView {

    @BindView(R.id.order_indicator)
    PagerSlidingTabStrip order_indicator;
    @BindView(R.id.order_pager)
    ViewPager order_pager;
    @BindView(R.id.purchase_service_back)
    RelativeLayout rl_back;

    @BindView(R.id.purchase_service_top_tab)
    RelativeLayout purchase_service_top_tab;

    /**
     * Tab labels in page order. Positions 0 to 3 must match the status codes used in
     * onPageSelected, getIntentData and getOrderList. The labels are read through the application
     * instance when the activity object is constructed.
     */
    String[] titles = {
            MyApplication.getInstance().getString(R.string.all_order),
            MyApplication.getInstance().getString(R.string.no_payment),
            MyApplication.getInstance().getString(R.string.order_completed),
            MyApplication.getInstance().getString(R.string.order_cancel)
    };

    private ArrayList<FragmentContent> fragments;
    /**
     * Status code sent to the presenter: "999" for the first tab, and "0", "1" and "2" for tabs 1
     * to 3.
     */
    private String orderStatus="999";
    /**
     * Starting tab index from the launching intent; it stays 0 when the extra is absent.
     */
    private int orderType = 0;

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order;
    }

    @Override
    protected void init() {
        super.init();
        // Paired with the unregister call in onDestroy, so onEvent receives PayEvents only while
        // the activity is alive.
        EventBus.getDefault().register(MyOrderActivity.this);
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast requires the bar's parent to be a LinearLayout. Because the immersion bar is
        // transparent, the bar gets a top margin equal to the status bar height so it sits below
        // the status bar.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) purchase_service_top_tab.getLayoutParams();
        linearParams.setMargins(0, DensityUtils.getStatusBarHeight(mContext), 0, 0);
        purchase_service_top_tab.setLayoutParams(linearParams);
    }

    @Override
    protected void initListener() {
        super.initListener();
        order_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        orderStatus = "999";

                        break;
                    case 1:
                        orderStatus = "0";

                        break;
                    case 2:
                        orderStatus = "1";

                        break;
                    case 3:
                        orderStatus = "2";

                        break;

                }
                // Every tab selection fetches again, so a page's list is reloaded each time it is
                // selected.
                mPresenter.getOrderList(header,orderStatus);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getOrderList(header,orderStatus);
        fragments = new ArrayList<>();
        for (int j = 0; j < titles.length; j++) {
            Bundle bundle=new Bundle();
            bundle.putString("title",titles[j]);
            // Each fragment gets only its title here; its orders arrive later through
            // setOrderListData.
            fragments.add(FragmentContent.getInstance(bundle));
        }
        order_pager.setAdapter(new MyFrPagerAdapter(getSupportFragmentManager(),titles,fragments));

        order_indicator.setViewPager(order_pager);
        order_indicator.setTabPaddingLeftRight(12);
        // Opens on the tab from the intent extra; getIntentData already set orderStatus to match
        // it.
        order_pager.setCurrentItem(orderType);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        orderType=getIntent().getIntExtra("orderType",0);
        // Example: orderType 2 gives orderStatus "1", the third tab. Values outside 0 to 3 leave
        // the default "999".
        switch (orderType){
            case 0:
                orderStatus = "999";
                break;
            case 1:
                orderStatus = "0";
                break;
            case 2:
                orderStatus = "1";
                break;
            case 3:
                orderStatus = "2";
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if (event != null) {
            // Only status 1 triggers a reload, and it reloads the tab currently recorded in
            // orderStatus.
            if (event.getStatus() == 1) {
                mPresenter.getOrderList(header,orderStatus);
            }
        }
    }

    @Override
    public void getOrderList(List<OrderBean> orderBeanList, String type) {
        int index=0;
        // Reverses the tab-to-status mapping; for example, type "1" goes to index 2. An
        // unrecognised code falls back to index 0, the first page.
        switch (type){
            case "999":
                index=0;
                break;
            case "0":
                index=1;
                break;
            case "1":
                index=2;
                break;
            case "2":
                index=3;
                break;
        }
        fragments.get(index).setOrderListData(orderBeanList,type);
    }

    /**
     * The remaining view callbacks are not used by this screen and do nothing.
     */
    @Override
    public void getOrderDetail(OrderDetailBean orderDetailBean) {

    }

    @Override
    public void doSubmit(String msg) {

    }

    @Override
    public void orderCancel() {

    }

    @Override
    public void orderDelete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(MyOrderActivity.this);
    }
}
