/*
 * Shows the user's list of service allowance entries requested through MyServicePresent. The
 * screen also has an empty-state page, a pull-to-refresh wrapper and a popup menu leading to
 * related service screens. Each onResume asks the presenter for up to `size` entries using the
 * `lastTime` cursor. Non-empty results reach getPageDataSuccess, which merges them into
 * serversList and pushes that list through setAdapter. Tapping a row opens the detail screen with
 * that entry. The popup is built once and reused, and it is dismissed in onDestroy.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.pop.CustomPopWindow;
import com.melnovio.cherohealth.consumer.adapter.MyServersAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.MemMessageBean;
import com.melnovio.cherohealth.consumer.bean.MemStorageBean;
import com.melnovio.cherohealth.consumer.bean.PrdMessageServiceBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.bean.StorageServiceBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.intefaceview.MyServiceView;
import com.melnovio.cherohealth.consumer.present.MyServicePresent;

import java.io.Serializable;
import java.util.List;

/**
 * @class：MyServiceActivity
 * @description: 我的服务界面
 */

public class MyServiceActivity extends MvpActivity<MyServicePresent> implements MyServiceView {

    @BindView(R.id.my_service_back)
    RelativeLayout myServiceBack;
    @BindView(R.id.my_service_more)
    ImageView myServiceMore;

    @BindView(R.id.my_service_fragment_list)
    RecyclerView myServiceRecyclerList;

    /**
     * Paging cursor sent with every request; while it is 0, a non-empty response replaces the
     * current list instead of being appended to it.
     */
    private long lastTime;
    /**
     * Page size sent with each request, so a fetch asks for at most 20 entries.
     */
    private int size = 20;

    /**
     * Created on the first non-empty response and reused after that; serversList holds the list
     * last handed to it.
     */
    private MyServersAdapter adapter;
    private List<ServersAllowanceBean> serversList;

    private CustomPopWindow mCustomPopWindow;

    //服务
    @BindView(R.id.my_service_fragment_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.my_servers_default_back_ground_page)
    LinearLayout mDefaultPage;

    /**
     * Dismisses the popup if one was ever built, then drops the reference so a later showPopWindow
     * would build a fresh one.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
        mCustomPopWindow = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the list is requested again
        // after any screen opened from here closes.
        reflashData(lastTime);
    }

    /*刷新数据*/
    private void reflashData(long lastTime) {
        // `header` is inherited from the base activity; the call passes 0, the page size and the
        // cursor, and non-empty or empty results are handled in getPageDataSuccess.
        mPresenter.getServersAllownce(header, 0, size, lastTime);
    }

    @Override
    protected MyServicePresent createPresenter() {
        return new MyServicePresent();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Kept hidden until a response shows the list is empty.
        mDefaultPage.setVisibility(View.GONE);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });
        //仅当列表滚动到顶部时才允许下拉刷新
        myServiceRecyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Uses the top edge of the first visible child: a row scrolled 30px above the top
                // gives -30 and disables refresh, a list at rest gives 0 and enables it, and an
                // empty list counts as 0 so refresh stays possible.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Declares that adapter changes never alter the RecyclerView's own size, so updates can
        // skip re-measuring it.
        myServiceRecyclerList.setHasFixedSize(true);
        myServiceRecyclerList.setLayoutManager(new LinearLayoutManager(this));
        myServiceRecyclerList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Only hides the spinner; no request is made here, as fetching happens in onResume.
     */
    private void reloadData() {
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_service;
    }

    /**
     * One handler serves the three bound views, and the view ID picks the action.
     */
    @OnClick({R.id.my_service_back, R.id.my_service_more, R.id.service_record_default_back_go_to_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_service_more:
                showPopWindow();
                break;
            //跳转至购买服务界面
            case R.id.service_record_default_back_go_to_buy:
                Intent intentBuy = new Intent(mContext, PurchaseServiceActivity.class);
                startActivity(intentBuy);
                break;
            case R.id.my_service_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void showPopWindow() {
        if (mCustomPopWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_window_servers, null);
            handleLogic(contentView);
            // The popup is inflated and wired only on first use. The -40 vertical offset shifts it
            // 40 pixels up so it overlaps the bottom of the more icon.
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .create()
                    .showAsDropDown(myServiceMore, 0, -40);
        } else {
            mCustomPopWindow.showAsDropDown(myServiceMore, 0, -40);
        }
    }

    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu before navigating, so it is not still open when the user comes
                // back.
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.my_service_menu_record_linlay:
                        Intent intentRecord = new Intent(mContext, ServersRecordActivity.class);
                        startActivity(intentRecord);
                        break;
                    case R.id.my_service_failed_menu_linlay:
                        Intent intent = new Intent(mContext, FailureServiceActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        };

        View servRecord = contentView.findViewById(R.id.my_service_menu_record_linlay);
        servRecord.setOnClickListener(listener);

        View servFailed = contentView.findViewById(R.id.my_service_failed_menu_linlay);
        servFailed.setOnClickListener(listener);

    }

    /*设置adapter*/
    private void setAdapter(List<ServersAllowanceBean> model) {
        // The first call creates the adapter; later calls swap the new list into it and notify it,
        // and the same adapter is then reattached below.
        if (null == adapter) {
            adapter = new MyServersAdapter(model, 0);
        } else {
            adapter.setDataList(model, 0);
            adapter.notifyDataSetChanged();
        }

        // The listener is replaced on every call and captures this call's list, so `position`
        // indexes the data just shown.
        adapter.setOnItemClickListener(new RecycleClick.ShortClick() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(MyServiceActivity.this, MyServersDetailActivity.class);
                // The bean must implement Serializable or this cast throws ClassCastException; the
                // detail screen receives it under "servers_item" with "entry" set to false.
                intent.putExtra("servers_item", (Serializable) model.get(position));
                intent.putExtra("entry",false);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
        myServiceRecyclerList.setAdapter(adapter);

    }

    @Override
    public void getPageDataSuccess(List<ServersAllowanceBean> serversAllowanceBeans) {
        // Expects a non-null list. Example: with lastTime 0 and 5 rows shown, a response of 3
        // replaces them and 3 rows show; with a non-zero lastTime, the 3 would be appended for 8.
        if (serversAllowanceBeans.size() > 0) {
            mDefaultPage.setVisibility(View.GONE);
            if (lastTime == 0) {
                //如果是第一页
                if (serversList == null || serversList.size() == 0) {

                    serversList = serversAllowanceBeans;

                } else {
                    //否则则是下拉刷新的数据
                    serversList.clear();
                    serversList = serversAllowanceBeans;
                }
            } else {
                //不是第一页则是添加数据
                serversList.addAll(serversAllowanceBeans);
            }
            setAdapter(serversList);

        } else {
            // adapter is non-null here, because serversList only becomes non-empty in the branch
            // above, and that branch always calls setAdapter.
            if (null != serversList && serversList.size() > 0) {
                serversList.clear();
                adapter.clearData();
            }
            // An empty response always shows the empty page, whatever the cursor.
            mDefaultPage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getStorageService(List<StorageServiceBean> serversList) {

    }

    @Override
    public void getMemMessageAccount(List<MemMessageBean> serversList) {

    }

    @Override
    public void getPrdMessageService(List<PrdMessageServiceBean> serversList) {

    }

    @Override
    public void getMemStorageAccount(List<MemStorageBean> serversList) {

    }
}
