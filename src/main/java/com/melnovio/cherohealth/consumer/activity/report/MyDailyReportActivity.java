/*
 * Lists the selected role's saved reports grouped by month, in an expandable list that starts
 * fully expanded and ignores group clicks. initData parses each report's start time into a month
 * key, creates one group per new key in first-seen order, and fills it with that month's entries.
 * Tapping an entry opens CheckTheReportActivity for that day. The child click listener indexes
 * listData with the adapter's group and child positions, so listData must match what the adapter
 * was given.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.MyDailyReportAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.bean.MyDailyReportBean;
import com.melnovio.cherohealth.consumer.bean.MyDailyReportDetailBean;
import com.melnovio.cherohealth.consumer.params.ReportParam;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的日报
 */

public class MyDailyReportActivity extends BaseActivity {


    @Bind(R.id.recycler_view)
    ExpandableListView recyclerView;
    /**
     * One bean per month group, in the order the adapter shows them.
     */
    private List<MyDailyReportBean> listData;

    @OnClick(R.id.back)
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_my_daily_report;
    }

    @Override
    protected void initData() {
        super.initData();
        // A null indicator removes the default expand arrow from group rows.
        recyclerView.setGroupIndicator(null);
        List<ReportParam> reportParamList = ReportParam.selectAllData(MyApplication.getInstance().getSelectRole().getRoleId());
        // When no data is returned, no adapter is set and listData stays null.
        if (reportParamList != null) {
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
            SimpleDateFormat levelMFormat = new SimpleDateFormat("yyyy-MM");
            SimpleDateFormat levelDFormat = new SimpleDateFormat("yyyy-MM-dd");
            listData = new ArrayList<>();
            Calendar calendarParent = Calendar.getInstance();
            Calendar calendarChild = Calendar.getInstance();
            // Month keys that already have a group, so each month gets at most one group.
            List<Date> groupedMonths = new ArrayList<>();
            for (int i = 0; i < reportParamList.size(); i++) {
                try {
                    Date dateParent = levelMFormat.parse(String.valueOf(reportParamList.get(i).getStartTime()));
                    calendarParent.setTime(dateParent);
                    // A lenient Calendar turns day 0 into the previous month's last day: "2024-03"
                    // parses to 1 March and becomes 29 Feb 2024 00:00. Parent and child keys go
                    // through the same steps, so they still compare equal within a month.
                    calendarParent.set(Calendar.DAY_OF_MONTH, 0);
                    calendarParent.set(Calendar.MINUTE, 0);
                    calendarParent.set(Calendar.SECOND, 0);
                    calendarParent.set(Calendar.MILLISECOND, 0);
                    // Later entries of an already grouped month are skipped, since they were
                    // collected when that group was built.
                    if (groupedMonths.contains(calendarParent.getTime())) {
                        continue;
                    }
                    groupedMonths.add(calendarParent.getTime());

                    List<MyDailyReportDetailBean> list = new ArrayList<>();
                    // Scans entries from i onward, from last to first, so children appear in
                    // reverse list order.
                    for (int j = reportParamList.size() - 1; j >= i; j--) {
                        // Because i is the first index of its month, scanning down to i reaches
                        // every entry of that month.
                        Date dateChild = levelMFormat.parse(String.valueOf(reportParamList.get(j).getStartTime()));
                        calendarChild.setTime(dateChild);
                        calendarChild.set(Calendar.DAY_OF_MONTH, 0);
                        calendarChild.set(Calendar.MINUTE, 0);
                        calendarChild.set(Calendar.SECOND, 0);
                        calendarChild.set(Calendar.MILLISECOND, 0);
                        if (calendarParent.getTime().equals(calendarChild.getTime())) {
                            // The full date is parsed again only to format the child's month and
                            // day labels.
                            Date dateDay = levelDFormat.parse(String.valueOf(reportParamList.get(j).getStartTime()));
                            MyDailyReportDetailBean myDailyReportDetailBean = new MyDailyReportDetailBean(reportParamList.get(j).getStartTime(), monthFormat.format(dateDay), dayFormat.format(dateDay));
                            list.add(myDailyReportDetailBean);
                        }
                    }
                    // The year and month labels come from the parsed date itself, not from the
                    // shifted key.
                    MyDailyReportBean myDailyReportBean = new MyDailyReportBean(yearFormat.format(dateParent), monthFormat.format(dateParent), list);
                    listData.add(myDailyReportBean);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            MyDailyReportAdapter adapter = new MyDailyReportAdapter(MyDailyReportActivity.this, listData);
            recyclerView.setAdapter(adapter);
            // Read before any group is expanded, the list's item count equals its group count.
            int groupCount = recyclerView.getCount();
            for (int i = 0; i < groupCount; i++) {
                recyclerView.expandGroup(i);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        recyclerView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so groups stay expanded.
                return true;
            }
        });
        recyclerView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Intent intent = new Intent();
                intent.setClass(MyDailyReportActivity.this, CheckTheReportActivity.class);
                intent.putExtra("year", listData.get(groupPosition).getYear());
                intent.putExtra("month", listData.get(groupPosition).getList().get(childPosition).getMonth());
                intent.putExtra("day", listData.get(groupPosition).getList().get(childPosition).getDay());
                // The title is built from the child's two-digit month and day, so "05" and "14"
                // give "05月14日报告".
                intent.putExtra("name", (listData.get(groupPosition).getList().get(childPosition).getMonth() + "月" + listData.get(groupPosition).getList().get(childPosition).getDay() + "日报告"));
                startActivity(intent);
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly, the same as the back button.
        finish();
    }
}
