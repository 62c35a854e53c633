/*
 * Shows the selected role's earlier medication records as a list and returns the tapped one to the
 * caller. initView builds the adapter over the records field. initData asks the presenter for one
 * of two lists, chosen by device type. The presenter's showLabelList callback then refills records
 * and switches between the list and the empty text. A tap turns that row's bean into a JSON string
 * and finishes with it as the result.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.MedicationRecordBean;
import com.melnovio.cherohealth.consumer.intefaceview.MedicationRecordsView;
import com.melnovio.cherohealth.consumer.present.MedicationRecordsPresent;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：服药史。列出所选角色以前记录过的用药（体温计：GET medications/temp/list，心电：
 * GET medications/ecg/list），点一条即以 RESULT_OK 和 extra record（该记录的 JSON）返回，
 * 用药记录页把它填进表单。
 */
public class BeforeTakeActivity extends MvpActivity<MedicationRecordsPresent> implements MedicationRecordsView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Backing list for the adapter, which was built over this same instance; it is cleared and
     * refilled in place and never replaced.
     */
    private final List<MedicationRecordBean> records = new ArrayList<>();
    private BaseQuickAdapter<MedicationRecordBean, BaseViewHolder> adapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_before_take;
    }

    @Override
    protected MedicationRecordsPresent createPresenter() {
        return new MedicationRecordsPresent();
    }

    @Override
    protected void initView() {
        super.initView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MedicationRecordBean, BaseViewHolder>(R.layout.item_before_take, records) {
            @Override
            protected void convert(BaseViewHolder helper, MedicationRecordBean item) {
                // Rows show only three getters; the click handler returns the whole bean.
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_dose, item.getDosage());
                helper.setText(R.id.tv_time, item.getTime());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent data = new Intent();
                // position indexes records, which holds no nulls after showLabelList, so there is
                // always a bean to serialize; for data [A, null, B] a tap on the second row
                // returns B.
                data.putExtra("record", GsonTools.createGsonString(records.get(position)));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        MainRoleBean role = MyApplication.getInstance().getSelectRole();
        // With no selected role the presenter is still called, with userInfoId null.
        String userInfoId = role == null ? null : role.getUserInfoId();
        // Type 1 is the thermometer; everything else reads the ECG list.
        if (SPUtils.getCurrentDeviceType(this) == 1) {
            mPresenter.getTempLabelList(header, userInfoId);
        } else {
            mPresenter.getEcgLabelList(header, userInfoId);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showLabelList(List<MedicationRecordBean> data) {
        // Uses adapter, which initView creates. Each call rebuilds the rows from scratch, so a
        // later response replaces the earlier rows rather than adding to them.
        records.clear();
        if (data != null) {
            for (MedicationRecordBean bean : data) {
                // Null entries are skipped, so neither the row binding nor the click handler meets
                // a null bean.
                if (bean != null) {
                    records.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
        // A null or all-null response leaves records empty and shows the empty text instead of the
        // list.
        tvEmpty.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addRecordSuccess() {
    }

    @Override
    public void putRecordSuccess() {
    }
}
