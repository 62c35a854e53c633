/*
 * Lists the medication entries among a role's event records for a time range. getIntentData
 * settles the range and the role, and initView prints the range as a title and attaches the
 * adapter over records. initData passes range and role to the presenter, whose getRecord callback
 * filters the result and shows it. Range and role are set only in getIntentData.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.HistoryMedicineAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.intefaceview.EventRecordsView;
import com.melnovio.cherohealth.consumer.present.EventRecordsPresent;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：一段时间内的用药记录（体温周报、月报的"吃药记录"）。extras startTime、endTime（毫秒）
 * 给出时间段，userInfoId 给出角色（缺省为所选角色）。读取这段时间的事件记录
 * （GET incident/ecg），只列出其中的用药（incidentType 0）。
 */
public class EatRecordActivity extends MvpActivity<EventRecordsPresent> implements EventRecordsView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Range bounds in epoch milliseconds. They are set in getIntentData and read by initView for
     * the title and by initData for the query.
     */
    private long startTime;
    private long endTime;
    private String userInfoId;
    private final List<EventRecord> records = new ArrayList<>();
    private HistoryMedicineAdapter adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_eat_record;
    }

    @Override
    protected EventRecordsPresent createPresenter() {
        return new EventRecordsPresent();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
        // Without a range the screen shows today.
        if (startTime == endTime) {
            startTime = TimeUtil.getTodayStartTime();
            endTime = TimeUtil.getTodayEndTime();
        }
        userInfoId = getIntent().getStringExtra("userInfoId");
        // An empty string is treated like an absent extra; if no role is selected either, the
        // presenter gets null.
        if (TextUtils.isEmpty(userInfoId)) {
            MainRoleBean role = MyApplication.getInstance().getSelectRole();
            userInfoId = role == null ? null : role.getUserInfoId();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        String start = TimeUtil.stampToDate(startTime, "yyyy-MM-dd");
        String end = TimeUtil.stampToDate(endTime, "yyyy-MM-dd");
        // The check compares the formatted dates, so any two times on the same day print a single
        // date; otherwise the title reads "start ~ end".
        tvTitle.setText(start.equals(end) ? start : start + " ~ " + end);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HistoryMedicineAdapter(R.layout.item_history_medicine, records);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getEventRecords(header, startTime, endTime, userInfoId);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void getRecord(List<EventRecord> list) {
        // Each response replaces the rows rather than adding to them.
        records.clear();
        if (list != null) {
            for (EventRecord record : list) {
                // Symptom records have no medicine to show.
                if (record != null && record.incidentType == 0 && record.medicationsName != null) {
                    records.add(record);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // The empty text also covers a response in which every record fails the filter.
        tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void createRecord() {
    }

    @Override
    public void putRecord() {
    }

    @Override
    public void deleteRecord(EventRecord record) {
    }

    @Override
    public void getResult(int code) {
    }
}
