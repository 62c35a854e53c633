/*
 * Lists today's medication records of the selected role, reading the thermometer or the ECG
 * endpoint according to the stored device type. initData reads deviceType and userInfoId, initView
 * wires the adapter over the shared records list, and onResume asks the presenter for the day's
 * list. The presenter answers through notifyChangeDate, which replaces the whole list, and
 * notifyDelete, which removes one record by id. Editing hands the chosen record to
 * SaveMedicationRecordsActivity as a JSON string.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.TodayEatRecordAdapter;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.MedicationRecordBean;
import com.melnovio.cherohealth.consumer.intefaceview.TodayRecordsView;
import com.melnovio.cherohealth.consumer.present.TodayRecordPresent;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：今日用药记录。列出所选角色今天的用药记录：当前设备是体温计（类型 1）时读
 * GET medications/temp，否则读 GET medications/ecg。编辑进入 SaveMedicationRecordsActivity，删除
 * 走 DELETE medications/ecg（只有心电用药记录有删除接口）。回到本页时重新读取。
 */
public class TodayEatRecordActivity extends MvpActivity<TodayRecordPresent> implements TodayRecordsView<MedicationRecordBean> {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter works on this same list, so it is only ever changed in place and never
     * reassigned.
     */
    private final List<MedicationRecordBean> records = new ArrayList<>();
    private TodayEatRecordAdapter adapter;
    private String userInfoId;
    /**
     * The type of the current device: 1 thermometer, 2 ECG patch.
     */
    private int deviceType;

    @Override
    protected int initContentView() {
        return R.layout.activity_today_eat_record;
    }

    @Override
    protected TodayRecordPresent createPresenter() {
        return new TodayRecordPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        deviceType = SPUtils.getCurrentDeviceType(this);
        MainRoleBean role = MyApplication.getInstance().getSelectRole();
        // Null when no role is selected; it is passed to the requests as it is.
        userInfoId = role == null ? null : role.getUserInfoId();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TodayEatRecordAdapter(this, records);
        adapter.setOnDeleteItemClick(new TodayEatRecordAdapter.OnDeleteItemClick() {
            @Override
            public void onDelete(int position) {
                // Guards a position that no longer exists after the list shrank.
                if (position >= records.size()) {
                    return;
                }
                if (deviceType == 1) {
                    showMessage(R.string.screen_today_eat_record_no_delete);
                    return;
                }
                // The list does not change here; the row goes only when the presenter reports back
                // through notifyDelete.
                mPresenter.deleteEcgRecords(header, records.get(position).getId(), "");
            }

            @Override
            public void onEdit(int position) {
                if (position >= records.size()) {
                    return;
                }
                // SaveMedicationRecordsActivity reads the record back from this JSON.
                Intent intent = new Intent(mContext, SaveMedicationRecordsActivity.class);
                intent.putExtra("record", GsonTools.createGsonString(records.get(position)));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded after every return, so an edit shows at once.
        String today = TimeUtil.getCurrentDate();
        if (deviceType == 1) {
            mPresenter.getMedicationTempRecords(header, today, userInfoId);
        } else {
            mPresenter.getMedicationEcgRecords(header, today, userInfoId);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void notifyChangeDate(List<MedicationRecordBean> list) {
        // A null answer empties the list instead of keeping the old rows.
        records.clear();
        if (list != null) {
            records.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The server hands back the record it removed.
     */
    @Override
    public void notifyDelete(MedicationRecordBean record) {
        if (record != null) {
            // Removal goes by the returned id rather than the tapped position.
            adapter.removeDataById(record.getId());
        }
    }
}
