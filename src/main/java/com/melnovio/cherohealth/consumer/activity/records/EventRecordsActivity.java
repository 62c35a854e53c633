/*
 * Shows a user's event records for a time window in a vertical list, and lets the user add, edit
 * or delete them. The start time, end time and user id come from the launching intent. Every
 * onResume calls refreshData, which empties the list and asks the presenter for records. The
 * presenter answers through getRecord, which fills the shared eventRecordList and switches between
 * the list and an empty-state page. Row taps go through the adapter listener to either
 * SaveEventRecordsActivity or a reused delete dialog, and a successful delete comes back through
 * deleteRecord to reload.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.EventAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.dialog.RecordEventDialog;
import com.melnovio.cherohealth.consumer.intefaceview.EventRecordsView;
import com.melnovio.cherohealth.consumer.present.EventRecordsPresent;
import com.melnovio.cherohealth.consumer.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

public class EventRecordsActivity extends MvpActivity<EventRecordsPresent> implements EventRecordsView {
    @BindView(R.id.rv_events)
    RecyclerView rvEvents;
    private List<EventRecord> eventRecordList;
    private EventAdapter eventAdapter;
    private long startTime, endTime;
    private String userInfoId;
    @BindView(R.id.event_record_default_back_ground_page)
    LinearLayout mDefaultPage;

    /**
     * Receives row taps from EventAdapter; position indexes eventRecordList, the same list
     * instance the adapter was built on, so the list and adapter must change together.
     */
    EventAdapter.OnItemClickListener listerner = new EventAdapter.OnItemClickListener() {
        @Override
        public void onItemClickListener(int position, boolean isEdit) {
            EventRecord event = eventRecordList.get(position);
            if (isEdit) {
                EventRecord eventRecord = eventRecordList.get(position);
                // The edit path nests the user id and the serialized record inside a "bundle"
                // extra, while the add path in onViewClicked puts the user id directly on the
                // intent, so SaveEventRecordsActivity receives two different extra layouts.
                Intent intent = new Intent(mContext, SaveEventRecordsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("person_userInfoId", userInfoId);
                bundle.putSerializable("record", eventRecord);
                intent.putExtra("bundle", bundle);
                intent.putExtra("startTime", startTime);
                startActivity(intent);
            } else {
                showDeleteDialog(event);
            }

        }
    };


    @Override
    protected int initContentView() {
        return R.layout.activity_event_records;
    }

    @Override
    protected EventRecordsPresent createPresenter() {
        return new EventRecordsPresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Created on the first delete and reused afterwards; onDestroy dismisses it and drops the
     * reference.
     */
    private RecordEventDialog eventDeletDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (eventDeletDialog != null) {
            eventDeletDialog.dismiss();
        }
        eventDeletDialog = null;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        userInfoId = getIntent().getStringExtra("person_userInfoId");
        startTime = getIntent().getLongExtra("startTime", 0);
        endTime = getIntent().getLongExtra("endTime", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter holds this list instance, so later updates clear and refill it in place
        // rather than assigning a new list.
        eventRecordList = new ArrayList<>();
        eventAdapter = new EventAdapter(eventRecordList);
        eventAdapter.setOnItemClickListener(listerner);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvEvents.setLayoutManager(manager);
        rvEvents.setAdapter(eventAdapter);
    }

    /**
     * When the dialog already exists only its event is swapped, but the click listener is replaced
     * on every call so the confirm button deletes the record captured here and not one from an
     * earlier tap.
     */
    private void showDeleteDialog(EventRecord eventRecord) {
        if (eventDeletDialog == null) {
            eventDeletDialog = new RecordEventDialog(eventRecord, mContext);
        } else {
            eventDeletDialog.setEvent(eventRecord);
        }
        eventDeletDialog.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked on confirm; when offline nothing is sent and only an
                // error message appears.
                eventDeletDialog.dismiss();
                if (NetUtil.isNetConnect()) {
                    mPresenter.deleteEventRecords(header,eventRecord );
                } else {
                    showMessage(getString(R.string.alert_net_error));
                }
            }
        });
        eventDeletDialog.show();

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        super.initData();

    }

    public void refreshData() {
        // Clearing before the request makes stale rows disappear at once, and when offline the
        // list stays empty.
        eventRecordList.clear();
        eventAdapter.notifyDataSetChanged();
        if (NetUtil.isNetConnect()) {
            mPresenter.getEventRecords(header, startTime, endTime, userInfoId);
        } else {
            showMessage(getString(R.string.alert_net_error));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up records created or edited in
        // SaveEventRecordsActivity.
        refreshData();
    }

    @Override
    public void getRecord(List<EventRecord> list) {
        // A null or empty result shows the default page and hides the list; otherwise the list
        // contents are replaced wholesale with the new records.
        if (list != null && list.size() > 0) {
            mDefaultPage.setVisibility(View.GONE);
            rvEvents.setVisibility(View.VISIBLE);
            eventRecordList.clear();
            eventRecordList.addAll(list);
            eventAdapter.notifyDataSetChanged();
        } else {
            eventRecordList.clear();
            eventAdapter.notifyDataSetChanged();
            mDefaultPage.setVisibility(View.VISIBLE);
            rvEvents.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.back, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_add:
                Intent intent = new Intent(mContext, SaveEventRecordsActivity.class);
                intent.putExtra("person_userInfoId", userInfoId);
                intent.putExtra("startTime", startTime);
                startActivity(intent);
                break;

        }
    }

    /**
     * Refetches the whole window instead of removing the row locally.
     */
    @Override
    public void deleteRecord(EventRecord record) {
        refreshData();
    }

    @Override
    public void createRecord() {

    }

    @Override
    public void getResult(int result) {

    }

    @Override
    public void putRecord() {

    }

}
