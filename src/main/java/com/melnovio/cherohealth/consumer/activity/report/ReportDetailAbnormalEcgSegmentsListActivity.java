/*
 * Shows, in landscape and as a single vertical column, the abnormal ECG segments of one disease
 * type from a report. Every input comes from the intent: the disease list, a segment list, the
 * report id, the disease type (used as title and map key) and a download flag. These are packed
 * into a one-entry map for ReportDetailAbnormalEcgSegmentsListAdapter. No presenter is created and
 * no data is fetched here.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.ReportDetailAbnormalEcgSegmentsListAdapter;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.EffectiveDiseaseListDetailBean;
import com.melnovio.cherohealth.consumer.present.ReportDetailPresent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportDetailAbnormalEcgSegmentsListActivity extends MvpActivity<ReportDetailPresent> {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_exception_view)
    RecyclerView recyclerView_AbnormalEcgSegments;

    /**
     * Taken from the "canDownFlag" extra, 0 when absent, and passed unchanged to the adapter.
     */
    private int canDownFlag=0;
    /**
     * Stays null when either list extra is missing, which leaves the list empty.
     */
    private ReportDetailAbnormalEcgSegmentsListAdapter abnormalEcgSegmentsListAdapter = null;


    @Override
    protected int initContentView() {
        return R.layout.active_ecg_segments;
    }

    @Override
    protected void initData() {
        // Forces landscape before the list is set up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // A vertical grid with one span behaves like a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        recyclerView_AbnormalEcgSegments.setLayoutManager(gridLayoutManager);

        Intent intent = getIntent();
        canDownFlag=intent.getIntExtra("canDownFlag",0);
        List<EffectiveDiseaseListDetailBean> diseaseList= (List<EffectiveDiseaseListDetailBean>) intent.getSerializableExtra("diseaseList");
        List<?> segmentsBeanList= (List<?>) intent.getSerializableExtra("segmentsBeanList");
        String reportId=intent.getStringExtra("reportId");
        String diseaseType=intent.getStringExtra("diseaseType");

        // The title view is null-checked before use.
        if(title!=null){
            title.setText(diseaseType);
        }

        // The adapter takes a map even for a single disease; its only key is diseaseType, which
        // HashMap also accepts when it is null.
        Map<String,List<EffectiveDiseaseListDetailBean>> map=new HashMap<>();
        map.put(diseaseType,diseaseList);

        // segmentsBeanList is only checked for presence; its contents are not passed on.
        if(diseaseList!=null && segmentsBeanList!=null){
            abnormalEcgSegmentsListAdapter=new ReportDetailAbnormalEcgSegmentsListAdapter(this,map,0l,1,reportId,canDownFlag);
            recyclerView_AbnormalEcgSegments.setAdapter(abnormalEcgSegmentsListAdapter);
        }

    }

    @Override
    protected ReportDetailPresent createPresenter() {
        return null;
    }


    /**
     * The back arrow behaves like the system back key.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

}
