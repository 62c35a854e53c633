/*
 * Shows a list of service allowance records and an empty-state page when there are none. onResume
 * calls reflashData, which asks the presenter for page 1 of up to 20 records. The result comes
 * back through getPageDataSuccess, which updates serversList and hands it to setAdapter. The
 * lastTime field picks how a result is merged: 0 replaces the held list, any other value appends
 * to it. Tapping a row opens MyServersDetailActivity with that record.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnovio.cherohealth.consumer.R;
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

public class FailureServiceActivity extends MvpActivity<MyServicePresent> implements MyServiceView {
    @BindView(R.id.failure_service_fragment_list)
    RecyclerView mRecycleList;
    @BindView(R.id.failure_servers_default_back_ground_page)
    LinearLayout mDefaultPage;
    /**
     * Backing list given to the adapter. On a first-page result (lastTime == 0) the field is
     * pointed at the new list; otherwise new records are appended to it.
     */
    private List<ServersAllowanceBean> serversList;
    /**
     * Created on the first non-empty result and reused after that. The else branch in
     * getPageDataSuccess relies on this: a non-empty serversList means setAdapter has already run,
     * so adapter is non-null.
     */
    private MyServersAdapter adapter;
    /**
     * Sent as the page size of every request.
     */
    private int size = 20;
    /**
     * Cursor passed to the request and checked in getPageDataSuccess. While it is 0, each
     * non-empty result replaces the held list instead of being appended.
     */
    private long lastTime;

    @Override
    protected MyServicePresent createPresenter() {
        return new MyServicePresent();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_failure_service;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the detail screen fetches fresh data.
        reflashData(lastTime);
    }

    /**
     * 刷新数据
     */
    private void reflashData(long lastTime) {
        // Always asks for page 1 with the current page size. header is not declared here, so it
        // comes from MvpActivity.
        mPresenter.getServersAllownce(header, 1, size, lastTime);
    }

    /**
     * 视图创建
     */
    @Override
    protected void initView() {
        super.initView();
        // Kept hidden until a result arrives; getPageDataSuccess shows it only for an empty
        // result.
        mDefaultPage.setVisibility(View.GONE);

        mRecycleList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Stops early when there are no children, because getChildAt(0) has nothing to
                // return for an empty list.
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    return;
                }
                int firstChildTop = recyclerView.getChildAt(0).getTop();//获取顶部位置
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Item changes then do not make the RecyclerView re-measure its own size.
        mRecycleList.setHasFixedSize(true);
        mRecycleList.setLayoutManager(new LinearLayoutManager(this));
        mRecycleList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * 设置适配器
     */
    private void setAdapter(List<ServersAllowanceBean> model) {
        // The first call builds the adapter in mode 1 and sets the failure flag once. Later calls
        // only swap in the new list and redraw, so the flag set at creation stays.
        if (adapter == null) {
            adapter = new MyServersAdapter(model, 1);
            adapter.setFailure(true);
        } else {
            adapter.setDataList(model, 1);
            adapter.notifyDataSetChanged();
        }
        // The listener is set again on every call so the click handler captures the list just
        // passed in. Without this, a stale list would be indexed by position.
        adapter.setOnItemClickListener(new RecycleClick.ShortClick() {

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FailureServiceActivity.this, MyServersDetailActivity.class);
                // The record is cast to Serializable for the Intent, so ServersAllowanceBean must
                // implement it or the cast throws ClassCastException.
                intent.putExtra("servers_item", (Serializable) model.get(position));
                intent.putExtra("entry", true);
                // Launches the detail screen with FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        //绑定适配器
        mRecycleList.setAdapter(adapter);
    }


    /**
     * Left empty; this screen uses only getPageDataSuccess from MyServiceView.
     */
    @Override
    public void getStorageService(List<StorageServiceBean> serversList) {

    }

    @Override
    public void getPrdMessageService(List<PrdMessageServiceBean> serversList) {

    }

    /**
     * 加载数据
     */
    @Override
    public void getPageDataSuccess(List<ServersAllowanceBean> serversList) {
        // A non-empty result fills the list, and an empty one clears it. For example, a first load
        // of 5 records with lastTime 0 makes serversList exactly those 5, and the list shows 5
        // rows.
        if (serversList.size() > 0) {
            mDefaultPage.setVisibility(View.GONE);
            if (this.lastTime == 0) {
                if (this.serversList == null || this.serversList.size() == 0) {
                    this.serversList = serversList;
                } else {
                    // The old list object is emptied before the field moves to the new list.
                    this.serversList.clear();
                    this.serversList = serversList;
                }
            } else {
                // A non-zero cursor means a later page, so its records are added after the ones
                // already held.
                this.serversList.addAll(serversList);
            }
            setAdapter(this.serversList);
        } else {
            // An empty result clears rows only if some were shown. Because serversList is
            // non-empty here, setAdapter has run before, so adapter is not null.
            if (null != this.serversList && this.serversList.size() > 0) {
                this.serversList.clear();
                adapter.clearData();
            }
            mDefaultPage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMemStorageAccount(List<MemStorageBean> listData) {

    }

    @Override
    public void getMemMessageAccount(List<MemMessageBean> listData) {

    }

}
