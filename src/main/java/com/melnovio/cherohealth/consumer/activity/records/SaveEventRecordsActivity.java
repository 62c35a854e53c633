/*
 * Collects one or more event entries, each an AddEventView stacked in llEvents, and sends them
 * through EventRecordsPresent. getIntentData decides the mode: a non-null editRecord means
 * editing, so initView fills the single entry and hides the add link; otherwise the screen opens
 * with one blank entry and more can be appended. save gathers every entry's record, stops at the
 * first that returns null, checks the network and then either updates one record carrying
 * editRecord's id or creates the whole list. The presenter reports success through createRecord or
 * putRecord, both of which close the screen.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.intefaceview.EventRecordsView;
import com.melnovio.cherohealth.consumer.present.EventRecordsPresent;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.views.AddEventView;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：新增或编辑事件记录（用药或症状发作）。由 EventRecordsActivity 打开：
 * 新增时 extras 为 person_userInfoId 和 startTime（所看那天的开始时间），可以一次添加多条，
 * 全部通过检查后一次提交（POST incident/ecg）；编辑时 extra bundle 里带 person_userInfoId 和
 * record（EventRecord），只编辑这一条（PUT incident/ecg）。保存成功后关闭，列表页回来时重新读取。
 */
public class SaveEventRecordsActivity extends MvpActivity<EventRecordsPresent> implements EventRecordsView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.ll_events)
    LinearLayout llEvents;
    @BindView(R.id.tv_add_event)
    TextView tvAddEvent;
    @BindView(R.id.bt_save)
    Button btSave;

    /**
     * Role the records belong to; falls back to the app's selected role and stays null if no role
     * is selected either.
     */
    private String userInfoId;
    /**
     * The day being recorded; the time of day comes from each entry's picker.
     */
    private long startTime;
    /**
     * The record being edited, or null when adding.
     */
    private EventRecord editRecord;

    /**
     * Shared by every entry; a removed entry is simply gone from the next save, because save only
     * reads the children still inside llEvents.
     */
    private final AddEventView.ViewCallBack deleteCallBack = new AddEventView.ViewCallBack() {
        @Override
        public void onDelView(View view) {
            // At least one entry stays on the screen.
            if (llEvents.getChildCount() > 1) {
                llEvents.removeView(view);
            }
        }
    };

    @Override
    protected int initContentView() {
        return R.layout.activity_save_event_records;
    }

    @Override
    protected EventRecordsPresent createPresenter() {
        return new EventRecordsPresent();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Defaults to 0 when the extra is missing; the same value goes to every entry's picker and
        // to each getEventRecord call.
        startTime = getIntent().getLongExtra("startTime", 0);
        // Edit mode packs its extras into a bundle, while add mode puts person_userInfoId straight
        // on the intent, so the id is read from a different place in each mode.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            userInfoId = bundle.getString("person_userInfoId");
            editRecord = (EventRecord) bundle.getSerializable("record");
        } else {
            userInfoId = getIntent().getStringExtra("person_userInfoId");
        }
        // Without a role the record goes to the role chosen in the app.
        if (TextUtils.isEmpty(userInfoId)) {
            MainRoleBean role = MyApplication.getInstance().getSelectRole();
            userInfoId = role == null ? null : role.getUserInfoId();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // One entry exists from the start in both modes, so save always has at least one child to
        // read.
        AddEventView eventView = addEventView();
        if (editRecord != null) {
            // Editing changes exactly one record; its type is fixed by initData.
            eventView.initData(editRecord);
            tvAddEvent.setVisibility(View.GONE);
        }
    }

    private AddEventView addEventView() {
        // Every entry, first or added later, gets the day and the shared delete callback before it
        // is attached.
        AddEventView eventView = new AddEventView(this);
        eventView.setEditTime(startTime);
        eventView.setCallback(deleteCallBack);
        llEvents.addView(eventView);
        return eventView;
    }

    @OnClick({R.id.back, R.id.tv_add_event, R.id.bt_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_event:
                addEventView();
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    /**
     * Each entry checks its own fields and shows the first problem; nothing is sent until all
     * entries pass.
     */
    private void save() {
        List<EventRecord> list = new ArrayList<>();
        // Children are read in layout order, and anything that is not an AddEventView is skipped.
        for (int i = 0; i < llEvents.getChildCount(); i++) {
            View child = llEvents.getChildAt(i);
            if (!(child instanceof AddEventView)) {
                continue;
            }
            EventRecord record = ((AddEventView) child).getEventRecord(startTime);
            // Null means that entry failed its own check; the whole save stops here and nothing is
            // sent, even for entries that passed.
            if (record == null) {
                return;
            }
            list.add(record);
        }
        if (list.isEmpty()) {
            return;
        }
        if (!NetUtil.isNetConnect()) {
            showMessage(R.string.alert_net_error);
            return;
        }
        // Editing uses only the first collected record; the add link is hidden in this mode, so
        // the container normally holds just that one entry.
        if (editRecord != null) {
            EventRecord record = list.get(0);
            // The entry builds a new record object, so the server id of the edited record is
            // copied onto it for the PUT to target the right row.
            record.id = editRecord.id;
            mPresenter.updateEventRecords(header, record, userInfoId);
        } else {
            mPresenter.createEventEcgRecords(header, list, userInfoId);
        }
    }

    @Override
    public void createRecord() {
        showMessage(R.string.event_record_success);
        finish();
    }

    @Override
    public void putRecord() {
        showMessage(R.string.event_record_success);
        finish();
    }

    @Override
    public void getRecord(List<EventRecord> records) {
    }

    @Override
    public void deleteRecord(EventRecord record) {
    }

    @Override
    public void getResult(int code) {
    }
}
