/*
 * Shows purchasable service packages in one tab per meal type, with a pager and a tab strip. init
 * asks the presenter for the meal types. getMealTypeList then builds one FragmentContent per type,
 * wires the adapter and indicator, and requests the first tab's page. Each later tab selection
 * requests that tab's page, and getPageDataSuccess hands the items to the fragment at the returned
 * position. The screen registers with EventBus in onCreate, unregisters in onDestroy, and closes
 * itself on a "CREATE_ORDER" event.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.MyFrPagerAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.MealTypeBean;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;
import com.melnovio.cherohealth.consumer.fragment.FragmentContent;
import com.melnovio.cherohealth.consumer.intefaceview.PurchaseServiceView;
import com.melnovio.cherohealth.consumer.present.PurchaseServicePresent;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseServiceActivity extends MvpActivity<PurchaseServicePresent> implements PurchaseServiceView {

    @BindView(R.id.purchase_service_back)
    RelativeLayout back;
    @BindView(R.id.purchase_service_indicator)
    PagerSlidingTabStrip mIndicator;
    @BindView(R.id.purchase_service_pager)
    ViewPager mServicePager;
    @BindView(R.id.purchase_service_exchange)
    TextView mServiceExchange;
    @BindView(R.id.purchase_service_top_tab)
    RelativeLayout   purchase_service_top_tab;


    /**
     * Meal types in tab order: index i names pager page i and matches fragments index i, a pairing
     * that onPageSelected and getPageDataSuccess both rely on.
     */
    private List<MealTypeBean> titleNameList = new ArrayList<>();
    /**
     * Stays null until getMealTypeList runs; getPageDataSuccess looks fragments up by the position
     * echoed back with each reply.
     */
    private ArrayList<FragmentContent> fragments;
    /**
     * Position of the most recent page request, used to decide whether a late reply may still move
     * the pager.
     */
    private int lastRequestedPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration is what lets onEvent receive "CREATE_ORDER"; it is matched by the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected PurchaseServicePresent createPresenter() {
        return new PurchaseServicePresent();
    }

    @Override
    protected void init() {
        // Starts loading; the meal types come back through getMealTypeList.
        mPresenter.getMealtype(header);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every selection reloads that tab, e.g. selecting tab 2 requests
                // titleNameList.get(2)'s type and tags the reply with 2.
                getPageMealType(titleNameList.get(position).getMealType(), position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initView() {
        super.initView();

        // The cast needs the tab bar's parent to be a LinearLayout; the top margin of status-bar
        // height keeps the bar clear of the transparent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) purchase_service_top_tab.getLayoutParams();
        layoutParams.setMargins(0, DensityUtils.getStatusBarHeight(mContext), 0, 0);
        purchase_service_top_tab.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    @Override
    public void getMealTypeList(List<MealTypeBean> typeList) {
        titleNameList = typeList;
        fragments = new ArrayList<>();
        // Builds one fragment per type in the same order, with the type name passed under the
        // "title" key.
        for (MealTypeBean mealTypeBean : typeList) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mealTypeBean.getMealTypeName());
            FragmentContent fragmentContent = FragmentContent.getInstance(bundle);
            fragments.add(fragmentContent);
        }
        mServicePager.setAdapter(new MyFrPagerAdapter(getSupportFragmentManager(), typeList, fragments));
        mIndicator.setViewPager(mServicePager);
        // Fewer tabs get tighter padding: 3 or 4 types use 12, while 5 use 16.
        if (titleNameList.size() <= 4) {
            mIndicator.setTabPaddingLeftRight(12);
        } else {
            mIndicator.setTabPaddingLeftRight(16);
        }
        mServicePager.setCurrentItem(0);

        // The first tab is requested explicitly here rather than through the page listener; an
        // empty type list makes no request.
        if (!titleNameList.isEmpty()) {
            getPageMealType(titleNameList.get(0).getMealType(), 0);
        }
    }

    /**
     * Requests the first page of every meal type.
     */
    private void getFragmentsData() {
        if (titleNameList != null && titleNameList.size() > 0) {
            for (int i = 0; i < titleNameList.size(); i++) {
                getPageMealType(titleNameList.get(i).getMealType(), i);
            }
        }
    }

    public void getPageMealType(int type, int position) {
        lastRequestedPosition = position;
        // Passes 0 and 10 along with the position, and the presenter returns that position to
        // getPageDataSuccess.
        mPresenter.getPageMealType(header, type, 0, 10, position);
    }


    @Override
    public void getPageDataSuccess(List<PurchasePackgeDetailBean> items, int position) {
        // Data is stored even if the user has since moved to another tab.
        fragments.get(position).setListData(items);

        // Selects the tab whose data just arrived, if it is still the most recently requested one.
        if (position == lastRequestedPosition) {
            // For example, if tab 1 and then tab 3 are requested, tab 1's late reply fills
            // fragment 1 but leaves the pager on its current page.
            mServicePager.setCurrentItem(position);
        }
    }


    @OnClick({R.id.purchase_service_back, R.id.purchase_service_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.purchase_service_back:
                finish();
                break;
            case R.id.purchase_service_exchange:
                startActivity(new Intent(mContext, ServiceCardExchangeActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Only the exact string "CREATE_ORDER" closes the screen; any other String event is
        // ignored.
        if (event.equals("CREATE_ORDER")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_purchase_service;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        // Pairs with the status-bar margin added in initView.
        return true;
    }
}
