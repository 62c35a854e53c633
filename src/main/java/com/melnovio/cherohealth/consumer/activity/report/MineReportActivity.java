/*
 * Shows the current user's reports as a list grouped by month, filters it by report type and
 * year-month, and opens a screen for the tapped entry. getIntentData issues the first query
 * through the presenter. The response arrives in getAllKindReportByPage, which splits the rows
 * into monthly groups and installs a new grouped adapter that uses TeamViewHolder for headers and
 * MemberViewHolder for rows. Tapping a row dispatches on its numeric report type, either to a
 * merge helper that loads detail data and calls back asynchronously, or straight to a history
 * screen. The filter popup edits the shared fields reportType, date and the four iS* flags, and
 * confirming it runs the same query again with the new values.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.records.TempTodayHistoryActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportRecordBean;
import com.melnovio.cherohealth.consumer.business.LongReportMerge;
import com.melnovio.cherohealth.consumer.business.ShortReportMerge;
import com.melnovio.cherohealth.consumer.business.SleepReportMerge;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.intefaceview.ReportView;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;
import com.melnovio.cherohealth.consumer.present.ReportPresenter;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.githang.groundrecycleradapter.GroupRecyclerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MineReportActivity extends MvpActivity<ReportPresenter> implements ReportView {

    @BindView(R.id.iv_screen_button)
    ImageView iv_screen_button;
    @BindView(R.id.recycler_report)
    RecyclerView recycler_report;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.ll_emptyPage)
    LinearLayout ll_emptyPage;
    /**
     * Dimming layer behind the popup: showPopupWindow sets its alpha to 0.4 once the popup is
     * shown, and the dismiss listener sets it back to 0.
     */
    @BindView(R.id.view_layer)
    View view_layer;

    /**
     * Assigned only in getIntentData, from the application's record role, and only while still
     * null; every query, refresh and tap handler passes this same id on.
     */
    private String userInfoId;
    /**
     * Month labels for the popup's month picker, built once in initData. English labels are bare
     * digits; the others carry the 月 suffix, which the popup strips before calling
     * Integer.parseInt.
     */
    private String[] num_month;
    /**
     * Data list owned by the adapter: one ReportRecordBean per month group, each holding that
     * month's rows. It is cleared and rebuilt on every response.
     */
    private List<ReportRecordBean> mReportList = new ArrayList<>();
    /**
     * The three merge helpers are kept in fields, and each tap on a row of the matching type
     * replaces the previous instance.
     */
    LongReportMerge longReportMerge;
    ShortReportMerge shortReportMerge;
    SleepReportMerge sleepReportMerge;
    LayoutInflater layoutInflater;
    /**
     * Comma-terminated list of selected type codes, for example "1,2,". Only the popup's confirm
     * button changes it, and the refresh listener sends whatever value it holds.
     */
    String reportType = ""; //筛选的报告类型
    /**
     * Year-month filter as "yyyy-MM", or empty for no date filter; selectQuery sets it so that
     * pull-to-refresh keeps the same date.
     */
    String date = ""; //筛选的日期
    /**
     * The four toggles mirror the popup's type buttons. They live in the activity, so a reopened
     * popup restores them; a tap changes them at once, even if the popup is then dismissed without
     * confirming.
     */
    boolean iSLongReport = false;
    boolean iSShortReport = false;
    boolean iSTempReport = false;
    boolean iSSleepReport = false;
    /**
     * Single blank entry shown by the month picker while the year picker sits on its "all" entry,
     * which leaves the month picker with exactly one value.
     */
    String[] month = {" "};

    @Override
    protected int initContentView() {
        return R.layout.activity_mine_report;
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter();
    }

    @Override
    protected void initView() {
        // Kept in a field so the adapter's view-holder factories can inflate item layouts without
        // looking the inflater up each time.
        layoutInflater = LayoutInflater.from(this);
        recycler_report.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Builds the month labels from the inherited isEn flag, which the popup code later reads to
     * decide how to parse these labels.
     */
    @Override
    protected void initData() {
        super.initData();
        if (isEn) {
            num_month = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
        } else {
            num_month = new String[]{"1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月"};
        }
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Resolved only when not already set, so a value present before this method runs is kept.
        if (userInfoId == null) {
            userInfoId = MyApplication.getInstance().getRecordRole().getUserInfoId();
        }
        // First load uses an empty type filter and an empty date, meaning no filter. Every query
        // in this class passes the same page arguments, 1 and -1.
        mPresenter.getAllKindReportByPage(header, userInfoId, reportType, date, 1, -1);
    }

    /**
     * ButterKnife routes both bound views here: the filter icon opens the popup and the back view
     * closes the activity.
     */
    @OnClick({R.id.iv_screen_button, R.id.back})
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.iv_screen_button:
                showPopupWindow();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Pull-to-refresh reruns the query with the current reportType and date fields, so any
        // filters in force stay applied.
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_refresh.setRefreshing(true);
                mPresenter.getAllKindReportByPage(header, userInfoId, reportType, date, 1, -1);
            }
        });
    }

    /**
     * Closes the activity directly instead of calling the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Called when the presenter reports a message rather than data. The spinner is stopped here
     * because getAllKindReportByPage, the only other place that stops it, will not run in that
     * case.
     */
    @Override
    public void showMessage(int message) {
        super.showMessage(message);
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(false);
        }
    }

    /**
     * Receives the report page. It stops the refresh spinner, rebuilds mReportList into month
     * groups and installs a new adapter for those groups.
     */
    @Override
    public void getAllKindReportByPage(ReportRecordBean rsp) {
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(false);
        }

        // The list is reused across responses; without clearing it, each refresh would append its
        // groups after the old ones.
        mReportList.clear();

        // With zero rows the empty page is shown, the loop below adds no groups, and an adapter
        // with no items is still installed.
        if (rsp.getRows().size() > 0) {
            ll_emptyPage.setVisibility(View.GONE);
        } else {
            ll_emptyPage.setVisibility(View.VISIBLE);
        }

        // Rows are grouped by month. Consecutive rows whose date characters 0..7 (the "yyyy-MM" of
        // "yyyy-MM-dd") match go into the same group. Year and month are compared together, so
        // the grouping relies on the server returning rows already ordered by date. For example,
        // months 05, 05, 04 give one group of two rows and then one group of one row.
        ReportRecordBean child_model = new ReportRecordBean();
        // Each group is a separate ReportRecordBean with its own row list. A group is closed
        // either at a month boundary or at the last row, so no group is ever empty. Each date must
        // have at least ten characters, because the view holders also read characters 8 to 10.
        List<ReportRecordBean.rows> child_list = new ArrayList<>();
        int i = 0;
        while (i < rsp.getRows().size()) {
            // The last row has no successor to compare with, so it always joins the open group and
            // closes it.
            if (i + 1 == rsp.getRows().size()) {
                child_list.add(rsp.getRows().get(i));
                child_model.setRows(child_list);
                mReportList.add(child_model);
            } else if (rsp.getRows().get(i + 1).getDate().substring(0, 7).equals(rsp.getRows().get(i).getDate().substring(0, 7))) {
                child_list.add(rsp.getRows().get(i));
            } else {
                child_list.add(rsp.getRows().get(i));
                child_model.setRows(child_list);
                mReportList.add(child_model);
                child_model = new ReportRecordBean();
                child_list = new ArrayList<>();
            }
            i++;
        }
        // Headers come from the group beans and children from each group's rows; getChildCount
        // tells the adapter how many rows every header owns.
        GroupRecyclerAdapter groupRecyclerAdapter = new GroupRecyclerAdapter<ReportRecordBean, TeamViewHolder, MemberViewHolder>(mReportList) {
            @Override
            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new MineReportActivity.TeamViewHolder(layoutInflater.inflate(R.layout.report_item_title, parent, false));
            }

            @Override
            protected MemberViewHolder onCreateChildViewHolder(ViewGroup parent) {
                return new MineReportActivity.MemberViewHolder(layoutInflater.inflate(R.layout.report_item_member, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                // The header text comes from the first row's date; all rows in a group share the
                // same "yyyy-MM" prefix.
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(MemberViewHolder holder, int groupPosition, int childPosition) {
                holder.update(getGroup(groupPosition).rows.get(childPosition));
                // A new listener is set on every bind and captures that bind's group and child
                // positions. It looks the row up again through getGroup when it runs.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Codes used here: 0 short-report merge, 1 long-report merge, 2 day
                        // history screen, 3 sleep-report merge. Any other code does nothing on
                        // tap.
                        int itemType = getGroup(groupPosition).rows.get(childPosition).getReportType();
                        switch (itemType) {
                            case 0:
                                // The short-report callback gets a list of details and opens each
                                // one whose id equals the tapped row's reportId, in mode 0. A null
                                // list, an empty list or no match opens nothing. The toast appears
                                // only when startReportActivity returns false.
                                shortReportMerge = new ShortReportMerge(new ShortReportMerge.MergeCall() {
                                    @Override
                                    public void onMergeFinish(List<ReportDetailBean> list) {
                                        if (list != null) {
                                            if (list.size() > 0) {
                                                for (int i = 0; i < list.size(); i++) {
                                                    if (list.get(i).getId().equals(getGroup(groupPosition).rows.get(childPosition).getReportId())) {
                                                        ReportDetailBean model = list.get(i);
                                                        boolean start = ConciseReportDetailActivity.startReportActivity(mContext, model, 0);
                                                        if (!start) {
                                                            Toast.makeText(mContext, R.string.report_is_unexists, Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                // The helper is given the row's date before the fetch is started
                                // for this user.
                                shortReportMerge.setDate(getGroup(groupPosition).rows.get(childPosition).getDate());
                                shortReportMerge.getShortReportData(userInfoId);
                                break;
                            case 1:
                                // The long-report callback gets a single detail bean and opens it
                                // in mode 1. A null bean is ignored, and the toast appears when
                                // startReportActivity returns false.
                                longReportMerge = new LongReportMerge(new LongReportMerge.MergeCall() {
                                    @Override
                                    public void onMergeFinish(ReportDetailBean reportDetailBean) {
                                        if (reportDetailBean != null) {
                                            boolean start = ConciseReportDetailActivity.startReportActivity(mContext, reportDetailBean, 1);
                                            if (!start) {
                                                Toast.makeText(mContext, R.string.report_is_unexists, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                });
                                longReportMerge.setDate(getGroup(groupPosition).rows.get(childPosition).getDate());
                                longReportMerge.getLongReportData(userInfoId);
                                break;
                            case 2:
                                // Temperature rows have no detail bean. Instead, the day's full
                                // span, from the row date plus " 00:00:00" to the same date plus "
                                // 23:59:59", is converted to epoch values through
                                // TimeUtil.dateToStamp and CommonUtils.parseLong and passed as
                                // extras.
                                Intent intent = new Intent(mContext, TempTodayHistoryActivity.class);
                                intent.putExtra("startTime", CommonUtils.parseLong(TimeUtil.dateToStamp(getGroup(groupPosition).rows.get(childPosition).getDate() + " 00:00:00")));
                                intent.putExtra("endTime", CommonUtils.parseLong(TimeUtil.dateToStamp(getGroup(groupPosition).rows.get(childPosition).getDate() + " 23:59:59")));
                                intent.putExtra("userInfoId", userInfoId);
                                startActivity(intent);
                                break;
                            case 3:
                                // The sleep callback matches by comparing the string form of each
                                // item's start time with the row's start-time string. Every
                                // matching item starts SleepReportActivity with that item under
                                // the "sleepReport" extra, so two matches start it twice.
                                sleepReportMerge = new SleepReportMerge(new SleepReportMerge.MergeCall() {
                                    @Override
                                    public void onMergeFinish(List<SleepReportParam> list) {
                                        if (list != null) {
                                            if (list.size() > 0) {
                                                for (int i = 0; i < list.size(); i++) {
                                                    if (list.get(i).getStartTime().toString().equals(getGroup(groupPosition).rows.get(childPosition).getStartTime())) {
                                                        SleepReportParam model = list.get(i);
                                                        Intent intent = new Intent();
                                                        intent.setClass(mContext, SleepReportActivity.class);
                                                        intent.putExtra("sleepReport", model);
                                                        startActivity(intent);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                                sleepReportMerge.setDate(getGroup(groupPosition).rows.get(childPosition).getDate());
                                sleepReportMerge.getSleepReportList(userInfoId);
                                break;
                        }
                    }
                });
            }

            @Override
            protected int getChildCount(ReportRecordBean group) {
                // Child count is the group's row count, which the grouping loop keeps at one or
                // more.
                return group.getRows().size();
            }
        };
        recycler_report.setAdapter(groupRecyclerAdapter);
    }

    /**
     * Month header. For a date like "yyyy-MM-dd", characters 0 to 4 give the year and 5 to 7 the
     * month, and the month keeps its leading zero, so English shows "yyyy-MM" and the other branch
     * shows "yyyy年MM月".
     */
    class TeamViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_time;

        public TeamViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
        }

        void update(ReportRecordBean group) {
            if (BaseActivity.isEn) {
                tv_time.setText(group.getRows().get(0).getDate().substring(0, 4) + "-" + group.getRows().get(0).getDate().substring(5, 7));
            } else {
                tv_time.setText(group.getRows().get(0).getDate().substring(0, 4) + "年" + group.getRows().get(0).getDate().substring(5, 7) + "月");
            }
        }
    }

    /**
     * Row view: a localized day label, a type-specific title and, for ECG types, a status icon
     * chosen by the report's state string.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_time;
        private TextView tv_report_name;
        ImageView iv_status;

        public MemberViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_report_name = itemView.findViewById(R.id.tv_report_name);
            iv_status = itemView.findViewById(R.id.iv_status);
        }

        void update(ReportRecordBean.rows rows) {
            String month;
            // Drops the month's leading zero: "05" parses to 5, which is not above 9, so only the
            // character at index 6, "5", is kept, while "11" is kept whole. The day part keeps its
            // zero, so the non-English label reads like "5月04日".
            if (Integer.parseInt(rows.getDate().substring(5, 7)) > 9) {
                month = rows.getDate().substring(5, 7);
            } else {
                month = rows.getDate().substring(6, 7);
            }
            if (BaseActivity.isEn) {
                String day = rows.getDate().substring(8, 10);
                // In English the "M-d" text is handed to TimeUtil.ChDateToEnDate to be rewritten
                // using the "MMM.d" pattern.
                tv_time.setText(TimeUtil.ChDateToEnDate(month + "-" + day, "M-d", "MMM.d"));
            } else {
                tv_time.setText(month + "月" + rows.getDate().substring(8, 10) + "日");
            }

            switch (rows.getReportType()) {
                case 0:
                    // Start and end times arrive as strings of epoch values and must hold plain
                    // numbers, because Long.valueOf throws NumberFormatException on anything else;
                    // they are shown as "HH:mm-HH:mm" before the title.
                    String startTime = TimeUtil.stampToDate(Long.valueOf(rows.getStartTime()), "HH:mm");
                    String endTime = TimeUtil.stampToDate(Long.valueOf(rows.getEndTime()), "HH:mm");
                    tv_report_name.setText(startTime + "-" + endTime + " " + getResources().getString(R.string.short_ecg_report));

                    // State "0" hides the icon, states "1" and "3" share one icon and "2" uses the
                    // other. Any other string leaves the visibility and background that this
                    // recycled holder had from its previous row.
                    switch (rows.getReportState()) {
                        case "0":
                            iv_status.setVisibility(View.GONE);
                            break;
                        case "1":
                            iv_status.setVisibility(View.VISIBLE);
                            iv_status.setBackground(getResources().getDrawable(R.mipmap.record_item_have_reading));
                            break;
                        case "2":
                            iv_status.setVisibility(View.VISIBLE);
                            iv_status.setBackground(getResources().getDrawable(R.mipmap.record_item_have_read));
                            break;
                        case "3":
                            iv_status.setVisibility(View.VISIBLE);
                            iv_status.setBackground(getResources().getDrawable(R.mipmap.record_item_have_reading));
                            break;
                    }
                    break;
                case 1:
                    tv_report_name.setText(getResources().getString(R.string.long_ecg_report));
                    switch (rows.getReportState()) {
                        case "0":
                            iv_status.setVisibility(View.GONE);
                            break;
                        case "1":
                            iv_status.setVisibility(View.VISIBLE);
                            iv_status.setBackground(getResources().getDrawable(R.mipmap.record_item_have_reading));
                            break;
                        case "2":
                            iv_status.setVisibility(View.VISIBLE);
                            iv_status.setBackground(getResources().getDrawable(R.mipmap.record_item_have_read));
                            break;
                        case "3":
                            iv_status.setVisibility(View.VISIBLE);
                            iv_status.setBackground(getResources().getDrawable(R.mipmap.record_item_have_reading));
                            break;
                    }
                    break;
                case 2:
                    tv_report_name.setText(getResources().getString(R.string.string_title_temp_record));
                    // Temperature and sleep rows always hide the icon, so a recycled holder does
                    // not keep an ECG row's status.
                    iv_status.setVisibility(View.GONE);
                    break;
                case 3:
                    String startTime1 = TimeUtil.stampToDate(Long.valueOf(rows.getStartTime()), "HH:mm");
                    String endTime1 = TimeUtil.stampToDate(Long.valueOf(rows.getEndTime()), "HH:mm");
                    tv_report_name.setText(startTime1 + "-" + endTime1 + " " + getResources().getString(R.string.sleep_report));
                    iv_status.setVisibility(View.GONE);
                    break;

            }
        }
    }

    /**
     * Builds a new popup on every call. The type buttons are restored from the iS* flags, while
     * both pickers and the date label start from their defaults each time. Only the confirm button
     * writes reportType and date back and runs a query.
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = View.inflate(this, R.layout.report_popupwindow, null);
        TextView tv_ecg_report = contentView.findViewById(R.id.tv_ecg_report);
        TextView tv_short_report = contentView.findViewById(R.id.tv_short_report);
        TextView tv_temp_report = contentView.findViewById(R.id.tv_temp_report);
        TextView tv_sleep_report = contentView.findViewById(R.id.tv_sleep_report);
        TextView tv_reset = contentView.findViewById(R.id.tv_reset);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        TextView tv_time = contentView.findViewById(R.id.tv_time);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Given the current calendar year Y, the year picker lists Y-2, Y-1, Y and the "all" entry
        // as values 1 to 4, so any array index is picker.getValue() - 1.
        NumberPicker number_year = contentView.findViewById(R.id.number_year);
        NumberPicker number_month = contentView.findViewById(R.id.number_month);
        // Recolours and thins the selection dividers of both pickers before the popup is shown.
        setNumberPickerDividerColor(number_year);
        setNumberPickerDividerColor(number_month);
        Calendar calendar = Calendar.getInstance();
        String[] num_year;
        if (isEn) {
            num_year = new String[]{calendar.get(Calendar.YEAR) - 2 + "", calendar.get(Calendar.YEAR) - 1 + "", calendar.get(Calendar.YEAR) + "", getResources().getString(R.string.all_order)};
        } else {
            num_year = new String[]{calendar.get(Calendar.YEAR) - 2 + "年", calendar.get(Calendar.YEAR) - 1 + "年", calendar.get(Calendar.YEAR) + "年", getResources().getString(R.string.all_order)};
        }
        // 将descendantFocusability属性设置成FOCUS_BLOCK_DESCENDANTS
        number_year.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        number_year.setDisplayedValues(num_year); //设置要显示的值
        number_year.setMinValue(1); //设置最小值
        number_year.setMaxValue(num_year.length); //设置最大值
        number_year.setValue(num_year.length); //设置默认值

        // 将descendantFocusability属性设置成FOCUS_BLOCK_DESCENDANTS
        number_month.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The month picker starts with only the blank placeholder, which matches the year picker's
        // default "all" entry.
        number_month.setDisplayedValues(month); //设置要显示的值
        number_month.setMinValue(1); //设置最小值
        number_month.setMaxValue(month.length); //设置最大值

        // Wrapping is turned off, so scrolling past the "all" entry does not jump back to the
        // oldest year.
        number_year.setWrapSelectorWheel(false);
        number_month.setWrapSelectorWheel(false);
        number_year.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Choosing "all" shrinks the month picker back to the placeholder. The maximum is
                // set to 1 before the one-entry array is installed, because NumberPicker rejects
                // displayed values shorter than its current range. The label is reset to
                // screening_title, which confirm treats as no date.
                if (num_year[picker.getValue() - 1].equals(getResources().getString(R.string.all_order))) {
                    number_month.setMaxValue(month.length);
                    number_month.setDisplayedValues(month); //设置要显示的值
                    number_month.setMinValue(1);
                    tv_time.setText(getResources().getString(R.string.screening_title));
                } else {
                    // Going from the placeholder to twelve labels, the array is installed first;
                    // twelve entries cover any current range of one to twelve, and the maximum is
                    // raised afterwards.
                    number_month.setDisplayedValues(num_month); //设置要显示的值
                    number_month.setMinValue(1); //设置最小值
                    number_month.setMaxValue(num_month.length); //设置最大值
                    if (isEn) {
                        // For the current year the maximum is capped at the current month;
                        // Calendar.MONTH counts from 0, so in May the cap is 4 + 1 = 5 and only
                        // months 1 to 5 can be picked.
                        if (num_year[picker.getValue() - 1].equals(String.valueOf(calendar.get(Calendar.YEAR)))) {
                            number_month.setMaxValue(calendar.get(Calendar.MONTH) + 1);
                        }
                        // Pads single-digit months so the label is always "yyyy-MM": month 3 gives
                        // "-03" and month 11 gives "-11".
                        if (Integer.parseInt(num_month[number_month.getValue() - 1]) > 9) {
                            tv_time.setText(num_year[picker.getValue() - 1] + "-" + num_month[number_month.getValue() - 1]);
                        } else {
                            tv_time.setText(num_year[picker.getValue() - 1] + "-0" + num_month[number_month.getValue() - 1]);
                        }
                    } else {
                        // Same logic for suffixed labels: the current-year label is compared with
                        // "年" appended, and both suffixes are stripped so the label still comes
                        // out as a plain "yyyy-MM".
                        if (num_year[picker.getValue() - 1].equals(calendar.get(Calendar.YEAR) + "年")) {
                            number_month.setMaxValue(calendar.get(Calendar.MONTH) + 1);
                        }
                        if (Integer.parseInt(num_month[number_month.getValue() - 1].replace("月", "")) > 9) {
                            tv_time.setText(num_year[picker.getValue() - 1].replace("年", "") + "-" + num_month[number_month.getValue() - 1].replace("月", ""));
                        } else {
                            tv_time.setText(num_year[picker.getValue() - 1].replace("年", "") + "-0" + num_month[number_month.getValue() - 1].replace("月", ""));
                        }
                    }
                }
            }
        });
        // Runs when only the month changes and rebuilds the label from the year picker's current
        // value. A placeholder picker has a single value, so the user cannot change it and this
        // listener does not run then.
        NumberPicker.OnValueChangeListener onValueChangeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (isEn) {
                    if (Integer.parseInt(num_month[number_month.getValue() - 1]) > 9) {
                        tv_time.setText(num_year[number_year.getValue() - 1] + "-" + num_month[number_month.getValue() - 1]);
                    } else {
                        tv_time.setText(num_year[number_year.getValue() - 1] + "-0" + num_month[number_month.getValue() - 1]);
                    }
                } else {
                    if (Integer.parseInt(num_month[number_month.getValue() - 1].replace("月", "")) > 9) {
                        tv_time.setText(num_year[number_year.getValue() - 1].replace("年", "") + "-" + num_month[number_month.getValue() - 1].replace("月", ""));
                    } else {
                        tv_time.setText(num_year[number_year.getValue() - 1].replace("年", "") + "-0" + num_month[number_month.getValue() - 1].replace("月", ""));
                    }
                }
            }
        };
        number_month.setOnValueChangedListener(onValueChangeListener);

        // Shared check icon for selected type buttons, placed on the right of each button's text.
        Drawable drawab = getResources().getDrawable(R.mipmap.report_type_select);
        // Restores the highlighted look for types toggled on earlier; the layout's own look stands
        // for types that are off.
        if (iSLongReport) {
            tv_ecg_report.setCompoundDrawablesWithIntrinsicBounds(null, null, drawab, null);
            tv_ecg_report.setBackground(getResources().getDrawable(R.drawable.report_select));
            tv_ecg_report.setTextColor(getResources().getColor(R.color.backgoundRed));
        }
        if (iSShortReport) {
            tv_short_report.setCompoundDrawablesWithIntrinsicBounds(null, null, drawab, null);
            tv_short_report.setBackground(getResources().getDrawable(R.drawable.report_select));
            tv_short_report.setTextColor(getResources().getColor(R.color.backgoundRed));
        }
        if (iSTempReport) {
            tv_temp_report.setCompoundDrawablesWithIntrinsicBounds(null, null, drawab, null);
            tv_temp_report.setBackground(getResources().getDrawable(R.drawable.report_select));
            tv_temp_report.setTextColor(getResources().getColor(R.color.backgoundRed));
        }
        if (iSSleepReport) {
            tv_sleep_report.setCompoundDrawablesWithIntrinsicBounds(null, null, drawab, null);
            tv_sleep_report.setBackground(getResources().getDrawable(R.drawable.report_select));
            tv_sleep_report.setTextColor(getResources().getColor(R.color.backgoundRed));
        }
        // Each type button flips its flag and its styling together. The flag is a field, so the
        // change outlives the popup even if confirm is never pressed.
        tv_ecg_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSLongReport) {
                    iSLongReport = false;
                    tv_ecg_report.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv_ecg_report.setBackground(getResources().getDrawable(R.drawable.report_no_select));
                    tv_ecg_report.setTextColor(getResources().getColor(R.color.black));
                } else {
                    iSLongReport = true;
                    tv_ecg_report.setCompoundDrawablesWithIntrinsicBounds(null, null, drawab, null);
                    tv_ecg_report.setBackground(getResources().getDrawable(R.drawable.report_select));
                    tv_ecg_report.setTextColor(getResources().getColor(R.color.backgoundRed));
                }
            }
        });

        tv_short_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSShortReport) {
                    iSShortReport = false;
                    tv_short_report.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv_short_report.setBackground(getResources().getDrawable(R.drawable.report_no_select));
                    tv_short_report.setTextColor(getResources().getColor(R.color.black));
                } else {
                    iSShortReport = true;
                    tv_short_report.setCompoundDrawablesWithIntrinsicBounds(null, null, drawab, null);
                    tv_short_report.setBackground(getResources().getDrawable(R.drawable.report_select));
                    tv_short_report.setTextColor(getResources().getColor(R.color.backgoundRed));
                }
            }
        });
        tv_temp_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSTempReport) {
                    iSTempReport = false;
                    tv_temp_report.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv_temp_report.setBackground(getResources().getDrawable(R.drawable.report_no_select));
                    tv_temp_report.setTextColor(getResources().getColor(R.color.black));
                } else {
                    iSTempReport = true;
                    tv_temp_report.setCompoundDrawablesWithIntrinsicBounds(null, null, drawab, null);
                    tv_temp_report.setBackground(getResources().getDrawable(R.drawable.report_select));
                    tv_temp_report.setTextColor(getResources().getColor(R.color.backgoundRed));
                }

            }
        });
        tv_sleep_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iSSleepReport) {
                    iSSleepReport = false;
                    tv_sleep_report.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tv_sleep_report.setBackground(getResources().getDrawable(R.drawable.report_no_select));
                    tv_sleep_report.setTextColor(getResources().getColor(R.color.black));
                } else {
                    iSSleepReport = true;
                    tv_sleep_report.setCompoundDrawablesWithIntrinsicBounds(null, null, drawab, null);
                    tv_sleep_report.setBackground(getResources().getDrawable(R.drawable.report_select));
                    tv_sleep_report.setTextColor(getResources().getColor(R.color.backgoundRed));
                }

            }
        });

        // Resets only the popup. The flags and styling are cleared, the date label goes back to
        // screening_title and the year returns to "all". Setting the value in code does not fire
        // the year listener, so the month picker is shrunk to the placeholder here, with the
        // maximum set to 1 before the one-entry array, as in that listener.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iSLongReport = false;
                iSShortReport = false;
                iSTempReport = false;
                iSSleepReport = false;
                tv_ecg_report.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_short_report.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_temp_report.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_sleep_report.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_ecg_report.setBackground(getResources().getDrawable(R.drawable.report_no_select));
                tv_ecg_report.setTextColor(getResources().getColor(R.color.black));
                tv_short_report.setBackground(getResources().getDrawable(R.drawable.report_no_select));
                tv_short_report.setTextColor(getResources().getColor(R.color.black));
                tv_temp_report.setBackground(getResources().getDrawable(R.drawable.report_no_select));
                tv_temp_report.setTextColor(getResources().getColor(R.color.black));
                tv_sleep_report.setBackground(getResources().getDrawable(R.drawable.report_no_select));
                tv_sleep_report.setTextColor(getResources().getColor(R.color.black));

                tv_time.setText(getResources().getString(R.string.screening_title));
                number_year.setValue(num_year.length);
                number_month.setMaxValue(1);
                number_month.setDisplayedValues(month); //设置要显示的值
                number_month.setMinValue(1);
            }
        });

        // Turns the current selection into query arguments, runs the query and closes the popup.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local date shadows the field; the field is only updated inside selectQuery.
                String date = "";
                // Each selected code is appended once as "n," and each unselected one is removed.
                // Starting from "", selecting long and temperature gives "1,2,"; a later confirm
                // with long deselected removes "1," and leaves "2,". Codes appear in the order
                // they were first added.
                if (iSLongReport) {
                    if (!reportType.contains("1,")) {
                        reportType = reportType + "1,";
                    }
                } else {
                    reportType = reportType.replace("1,", "");
                }

                if (iSShortReport) {
                    if (!reportType.contains("0,")) {
                        reportType = reportType + "0,";
                    }
                } else {
                    reportType = reportType.replace("0,", "");
                }

                if (iSTempReport) {
                    if (!reportType.contains("2,")) {
                        reportType = reportType + "2,";
                    }
                } else {
                    reportType = reportType.replace("2,", "");
                }

                if (iSSleepReport) {
                    if (!reportType.contains("3,")) {
                        reportType = reportType + "3,";
                    }
                } else {
                    reportType = reportType.replace("3,", "");
                }

                // An unchanged screening_title label means no date filter, so date stays empty.
                // Otherwise the label's "yyyy-MM" text is used after removing any 年 and 月
                // characters.
                if (!tv_time.getText().toString().equals(getResources().getString(R.string.screening_title))) {
                    if (isEn) {
                        date = tv_time.getText().toString();
                    } else {
                        date = tv_time.getText().toString().replace("年", "")
                                .replace("月", "");
                    }
                }
                selectQuery(reportType, date);
                // Dismissing fires the dismiss listener, which clears the dimming layer.
                popupWindow.dismiss();
            }
        });

        // A focusable popup that accepts outside touches closes when the user taps outside it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(iv_screen_button);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(0f); //设置背景色
            }
        });
        // Dims only after the popup has been shown, and the dismiss listener undoes it however the
        // popup is closed.
        setBackgroundAlpha(0.4f);  //设置背景色
    }

    /**
     * Uses reflection on the platform NumberPicker's private divider fields: mSelectionDivider
     * gets a ColorDrawable in color_picker, and mSelectionDividerHeight gets 1. If a field name is
     * not found, its loop ends and nothing changes; an IllegalAccessException is only printed.
     */
    private void setNumberPickerDividerColor(NumberPicker picker) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) picker.getLayoutParams();

        int version = Build.VERSION.SDK_INT;
        java.lang.reflect.Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {

                pf.setAccessible(true);
                try {
                    ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.color_picker));
                    //设置ColorDrawable
                    pf.set(picker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        java.lang.reflect.Field[] pickerFieldss = NumberPicker.class.getDeclaredFields();
        for (Field pfs : pickerFieldss) {
            if (pfs.getName().equals("mSelectionDividerHeight")) {

                pfs.setAccessible(true);

                try {
                    int px = 1;
                    pfs.set(picker, px);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Alpha 0 makes the dimming layer fully transparent and 0.4 dims what lies behind the popup.
     */
    private void setBackgroundAlpha(float v) {
        view_layer.setAlpha(v);
    }


    /**
     * Stores the date in the field so later pull-to-refresh calls reuse it. The caller passes the
     * reportType field itself, so both stay in step.
     */
    private void selectQuery(String reportType, String date) {
        this.date = date;
        mPresenter.getAllKindReportByPage(header, userInfoId, reportType, date, 1, -1);
    }

}
