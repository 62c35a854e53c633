/*
 * Shows one day's report as an expandable list built from two separately merged sources: a long
 * report and a set of short reports. The user id comes from the intent, or from the selected role
 * when the intent has none. initData starts both merges with the date and that id, and hands both
 * result lists to the adapter. Each merge callback fills its own list and sets its own flag, and
 * refreshUi hides the loading indicator and refreshes the adapter only when both flags are set.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.CheckTheReportAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.CheckTheReportBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.business.LongReportMerge;
import com.melnovio.cherohealth.consumer.business.ShortReportMerge;
import com.melnovio.cherohealth.consumer.intefaceview.CheckTheReportView;
import com.melnovio.cherohealth.consumer.present.FilePresent;

import java.util.ArrayList;
import java.util.List;

public class CheckTheReportActivity extends MvpActivity<FilePresent> implements CheckTheReportView {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.check_the_report_expandable_list_view)
    ExpandableListView expandableListView;

    CheckTheReportAdapter adapter;

    /**
     * Holds at most one entry: the merged long report, or nothing when the merge delivered null.
     */
    private List<ReportDetailBean> longReportSecondTimeList = new ArrayList<>();

    /**
     * Replaced only by a non-empty merge result, so a null or empty result leaves whatever the
     * list already held.
     */
    private List<ReportDetailBean> shortReportSecondTimeList = new ArrayList<>();

    private String date;

    private String name;

    private String userInfoId;

    /**
     * Each flag is set once by its merge callback and never reset, so whichever callback finishes
     * second triggers the list refresh.
     */
    boolean isLoadingShort = false;
    boolean isLoadingLong = false;

    @OnClick({R.id.back})
    public void onClickListener(View v) {
        // Only the back id is acted on; any other view routed here is ignored.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    protected FilePresent createPresenter() {
        return new FilePresent();
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_check_the_report;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        date = getIntent().getStringExtra("dateString");
        userInfoId = getIntent().getStringExtra("userInfoId");
        // An intent without userInfoId falls back to the currently selected role's id.
        if (userInfoId == null) {
            userInfoId =
                    MyApplication.getInstance().getSelectRole().getUserInfoId();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // A date string D becomes the title D followed by 报告; a missing extra gives the literal
        // text null followed by 报告.
        name = date + "报告";
        title.setText(name);
        showLoading();
        // The callback replaces the list content, so a second delivery never leaves two long
        // reports.
        LongReportMerge longReportMerge = new LongReportMerge(new LongReportMerge.MergeCall() {
            @Override
            public void onMergeFinish(ReportDetailBean reportDetailBean) {
                longReportSecondTimeList.clear();
                if (reportDetailBean != null) {
                    longReportSecondTimeList.add(reportDetailBean);
                }
                isLoadingLong = true;
                refreshUi();
            }
        });
        longReportMerge.setDate(date);
        longReportMerge.getLongReportData(userInfoId);

        ShortReportMerge shortReportMerge = new ShortReportMerge(new ShortReportMerge.MergeCall() {
            @Override
            public void onMergeFinish(List<ReportDetailBean> data) {
                if (data != null && data.size() > 0) {
                    shortReportSecondTimeList.clear();
                    shortReportSecondTimeList.addAll(data);
                }
                isLoadingShort = true;
                refreshUi();
            }
        });
        shortReportMerge.setDate(date);
        shortReportMerge.getShortReportData(userInfoId);
        // refreshUi calls notifyDataSetChanged on this adapter, so it must be assigned before both
        // callbacks have fired.
        adapter = new CheckTheReportAdapter(this, date,
                longReportSecondTimeList, shortReportSecondTimeList);

        expandableListView.setAdapter(adapter);
        // Passing null removes the default expand/collapse arrow from the groups.
        expandableListView.setGroupIndicator(null);
    }

    // Updates the list only once both the long and the short report have arrived.
    public void refreshUi() {
        if (isLoadingLong && isLoadingShort) {
            dismissLoading();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShortReportFirstTime(List<CheckTheReportBean> list) {

    }

    @Override
    public void getShortReportSecondTime(List<ReportDetailBean> list) {

    }

    @Override
    public void getLongReportFirstTime(List<CheckTheReportBean> list) {

    }

    @Override
    public void getLongReportSecondTime(List<ReportDetailBean> list) {

    }

    /**
     * Back behaves like the back control: it simply finishes the activity.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
