/*
 * Shows the user's temperature reports in a list with pull-to-refresh. RecordPresent fetches
 * reports for the user id stored in Sputil at initData, on each refresh and on each resume, then
 * calls back tempReportSuccess or tempReportFail. On success the list is sorted newest first and
 * handed to RecordListDataController, which builds the grouped adapter. queryReport swaps in a
 * date-filtered adapter from the same controller. The presenter is attached in init and detached
 * in onDestroy.
 */
package com.altelio.cherohealth.monitor.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.altelio.cherohealth.monitor.controller.RecordListDataController;
import com.altelio.cherohealth.monitor.interfaceView.RecordView;
import com.altelio.cherohealth.monitor.model.ReportBean;
import com.altelio.cherohealth.monitor.present.RecordPresent;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.altelio.cherohealth.monitor.view.SwipeRefreshLayoutView;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RecordFragment extends BaseFragment implements RecordView {

    @BindView(R.id.recycler_report)
    RecyclerView recycler_report;
    @BindView(R.id.lib_ll_emptyPage)
    LinearLayout lib_ll_emptyPage;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayoutView swipe_refresh;

    private RecordListDataController recordController;
    private RecordPresent mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_lib;
    }

    @Override
    protected void init() {
        super.init();
        mPresenter = new RecordPresent();
        // The context is given to the presenter before the view is attached, ahead of any fetch
        // from initData.
        mPresenter.addContext(mContext);
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // tempReportSuccess and queryReport both use this controller, so both depend on initView
        // having run first.
        recordController = new RecordListDataController(mContext);
        recycler_report.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getTempReports(header, Sputil.getIsolateUserId(mContext));
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off again in both the success and the failure callback.
                swipe_refresh.setRefreshing(true);
                mPresenter.getTempReports(header, Sputil.getIsolateUserId(mContext));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports are fetched again on each resume, so returning to this screen reloads the list.
        mPresenter.getTempReports(header, Sputil.getIsolateUserId(mContext));
    }

    @Override
    public void tempReportSuccess(List<ReportBean> reports) {
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(false);
        }
        // A null or empty result shows the empty page and hides the list.
        if (reports != null && reports.size() > 0) {
            lib_ll_emptyPage.setVisibility(View.GONE);
            recycler_report.setVisibility(View.VISIBLE);
            Collections.sort(reports, new DateSort());
            recordController.setReportList(reports);
            recycler_report.setAdapter(recordController.getAdapter(reports));
        } else {
            lib_ll_emptyPage.setVisibility(View.VISIBLE);
            recycler_report.setVisibility(View.GONE);
        }
    }

    // Sorts reports newest first, compared at second precision
    static class DateSort implements Comparator<ReportBean> {

        @Override
        public int compare(ReportBean o1, ReportBean o2) {
            // Each date is cut to whole seconds before subtracting. For example, 5000 ms and 8999
            // ms give 5 - 8 = -3, which is negated to 3 and places the older report after the
            // newer one. Two reports within the same second compare equal.
            Long diff = o1.getReportDate() / 1000 - o2.getReportDate() / 1000;
            return -diff.intValue();
        }
    }

    @Override
    public void tempReportFail() {
        // Failure only stops the spinner; the list or empty page from the last success stays as it
        // was.
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(false);
        }
    }

    public void queryReport(String dateTime) {
        // A null adapter from the controller means no matching reports, so the empty page is
        // shown.
        GroupRecyclerAdapter mAdapter = recordController.getQueryAdapter(dateTime);
        if (mAdapter != null) {
            lib_ll_emptyPage.setVisibility(View.GONE);
            recycler_report.setVisibility(View.VISIBLE);
            recycler_report.setAdapter(mAdapter);
        } else {
            lib_ll_emptyPage.setVisibility(View.VISIBLE);
            recycler_report.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
