/*
 * Shows a paged list of service-use records and lets the user filter them by a chosen year and
 * month. Every load goes through the presenter's getServersUseRecord using the shared page, size,
 * time and serviceInfoId fields. Results come back through getPageDataSuccess, which replaces or
 * extends recordList and hands it to setAdapter. Pull-to-refresh and picking a date reset page to
 * 0, while scrolling to the last row increments it, so page must match the request whose result
 * arrives. An empty first page shows mDefaultPage, and tapping a row opens
 * ServersRecordDetailActivity with that record.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.RecordServersAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.RecordServersBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.intefaceview.ServersRecordView;
import com.melnovio.cherohealth.consumer.present.ServersRecordPresent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ServersRecordActivity extends MvpActivity<ServersRecordPresent>
        implements ServersRecordView {


    @BindView(R.id.service_record_back)
    RelativeLayout mRecordBack;
    @BindView(R.id.service_record_candlener)
    ImageView mCandlener;
    @BindView(R.id.service_record_fragment_list)
    RecyclerView mRecyclerList;
    @BindView(R.id.service_record_fragment_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.service_record_default_back_ground_page)
    LinearLayout mDefaultPage;

    private RecordServersAdapter adapter;

    /**
     * Sent with every request; init replaces it with the intent's serviceInfoId extra, which is
     * null when the extra is absent.
     */
    private String serviceInfoId = "";
    /**
     * Zero-based page index of the latest request; getPageDataSuccess reads it to decide whether
     * to replace or append rows.
     */
    private int page = 0;
    private int size = 20;
    /**
     * Filter timestamp in milliseconds: 0 until a date is picked, after which refreshes and
     * further pages keep using the picked time.
     */
    private long time = 0;
    /**
     * Rows currently shown; this same list object is handed to the adapter, and later pages are
     * appended into it.
     */
    private List<RecordServersBean> recordList;

    @Override
    protected ServersRecordPresent createPresenter() {
        return new ServersRecordPresent();
    }

    @Override
    protected void init() {
        super.init();
        try {
            serviceInfoId = getIntent().getStringExtra("serviceInfoId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The first load uses page 0 and time 0.
        reflashData(time);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void reflashData(long timestamp) {
        mPresenter.getServersUseRecord(header, timestamp, serviceInfoId, page, size);
        // The spinner is stopped as soon as the request is issued; getPageDataSuccess does not
        // touch it.
        mSwipeRefresh.setRefreshing(false);
    }

    @Override
    protected void initView() {
        super.initView();
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 0 makes the next result replace recordList instead of being
                // appended to it.
                page = 0;
                reflashData(time);
            }
        });

        mRecyclerList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event, so the idle check below sees the position where
            // scrolling stopped.
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (adapter == null) return;
                // Loads the next page only when scrolling stops with the last row visible. For
                // example, with 20 rows loaded, a last visible index of 19 gives 19 + 1 == 20, so
                // page goes from 0 to 1 and 20 more rows are requested. No request is made before
                // the first adapter exists.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == adapter.getItemCount()) {
                    page++;
                    mPresenter.getServersUseRecord(header, time, serviceInfoId, page, size);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because initView sets a LinearLayoutManager below.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        mRecyclerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no children the top counts as 0, so an empty list keeps pull-to-refresh
                // enabled.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : recyclerView.getChildAt(0).getTop();
                // Pull-to-refresh is enabled only while the first child's top is at or below the
                // list's top edge, so dragging down in the middle of the list scrolls it instead
                // of refreshing.
                mSwipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        mRecyclerList.setHasFixedSize(true);
        mRecyclerList.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerList.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_service_record;
    }

    @OnClick({R.id.service_record_back, R.id.service_record_candlener})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_record_back:
                finish();
                break;
            case R.id.service_record_candlener:
                selectCalender();
                break;
        }
    }

    /**
     * 选择年月，范围为过去100年到今天
     */
    private void selectCalender() {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Date date = new Date();
        // Today's year, month and day are read by formatting the current Date; month comes out as
        // 1 to 12.
        int year = Integer.parseInt(new SimpleDateFormat("yyyy").format(date));
        int month = Integer.parseInt(new SimpleDateFormat("MM").format(date));
        int day = Integer.parseInt(new SimpleDateFormat("dd").format(date));
        Log.d("ledding", "selectBitthdady: month = " + month + " day = " + day);
        // Calendar months are zero-based, hence month - 1; with month 3 the field is set to 2. The
        // allowed range runs from the same day 100 years ago up to today.
        startDate.set(year - 100, month - 1, day);
        endDate.set(year, month - 1, day);
        // setType below shows only the year and month columns, so the selected Date carries the
        // picked year and month.
        TimePickerView mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // A picked date restarts paging and becomes the filter for every later request.
                page = 0;
                time = date.getTime();
                reflashData(time);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText(getString(R.string.cr_common_cancel))
                .setSubmitText(getString(R.string.common_complete))
                .setTitleSize(16)
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleText(getString(R.string.mine_service_record_date))
                .setContentSize(14)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setSubmitColor(Color.parseColor("#ff7566"))
                .setCancelColor(Color.parseColor("#999999"))
                .setDate(nowCalendar)
                .setRangDate(startDate, endDate)
                .setLabel(getString(R.string.mine_service_record_year), getString(R.string.mine_service_record_month), "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        mTimePickerView.show();
    }

    private void setAdapter(List<RecordServersBean> data) {
        // The first call creates the adapter and later calls swap in the new data. The click
        // listener is set again on every call, and the adapter is attached only once.
        if (adapter == null) {
            adapter = new RecordServersAdapter(data);
        } else {
            adapter.setDataList(data);
            adapter.notifyDataSetChanged();
        }
        adapter.setOnItemClickListener(new RecycleClick.ShortClick() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ServersRecordActivity.this, ServersRecordDetailActivity.class);
                // The record is looked up by position at click time, under the key that
                // ServersRecordDetailActivity reads.
                intent.putExtra("servers_record_item", adapter.getItemData(position));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        if (mRecyclerList.getAdapter() != adapter) {
            mRecyclerList.setAdapter(adapter);
        }
    }

    @Override
    public void getPageDataSuccess(List<RecordServersBean> data) {
        if (data.size() > 0) {
            mDefaultPage.setVisibility(View.GONE);
            // A first page replaces whatever is shown, and recordList becomes the returned list
            // object itself.
            if (page == 0) {
                if (recordList != null && recordList.size() != 0) {
                    recordList.clear();
                    recordList = data;
                } else {
                    recordList = data;
                }
            } else {
                // Later pages are appended to recordList, which must be non-null here; this holds
                // because page only grows once an adapter exists, and that needs an earlier
                // non-empty page.
                recordList.addAll(data);
                Toast.makeText(this, getString(R.string.recycler_swipe_load_success), Toast.LENGTH_SHORT).show();
            }
            setAdapter(recordList);
        } else {
            // An empty later page only reports that there is no more data; the shown rows stay,
            // and page keeps its incremented value.
            if (page != 0) {
                Toast.makeText(this, getString(R.string.recycler_swipe_more_not), Toast.LENGTH_SHORT).show();
            } else {
                // An empty first page, for instance after picking a month with no records, clears
                // earlier rows from both the list and the adapter before the default page is
                // shown.
                if (recordList != null && recordList.size() != 0) {
                    recordList.clear();
                    adapter.clearData();
                }
                mDefaultPage.setVisibility(View.VISIBLE);
            }
        }
    }
}
