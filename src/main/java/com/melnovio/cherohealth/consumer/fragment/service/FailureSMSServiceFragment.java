/*
 * Shows SMS service records in a vertical list, or a placeholder page when there are none.
 * initView attaches one adapter for the fragment's lifetime, and setListData passes it each new
 * list along with the yesterdayMessage value.
 */
package com.melnovio.cherohealth.consumer.fragment.service;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.SmsServiceAdapter;
import com.melnovio.cherohealth.consumer.bean.MemMessageBean;

import java.util.List;

public class FailureSMSServiceFragment extends BaseFragment {

    private SmsServiceAdapter smsServiceAdapter;
    @BindView(R.id.failure_service_fragment_list)
    RecyclerView failure_service_fragment_list;
    @BindView(R.id.failure_servers_default_back_ground_page)
    LinearLayout failure_servers_default_back_ground_page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_failure_service;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is created once here, so setListData is valid only after initView has run.
        smsServiceAdapter = new SmsServiceAdapter();
        failure_service_fragment_list.setLayoutManager(new LinearLayoutManager(mContext));
        failure_service_fragment_list.setAdapter(smsServiceAdapter);
    }

    public void setListData(List<MemMessageBean> messageList, int yesterdayMessage) {
        if (messageList != null && messageList.size() > 0) {
            failure_service_fragment_list.setVisibility(View.VISIBLE);
            failure_servers_default_back_ground_page.setVisibility(View.GONE);
            // yesterdayMessage reaches the adapter only with a non-empty list; on null or empty
            // input the adapter keeps its previous data behind the placeholder.
            smsServiceAdapter.setDataList(messageList, yesterdayMessage);
            smsServiceAdapter.notifyDataSetChanged();
        } else {
            failure_service_fragment_list.setVisibility(View.GONE);
            failure_servers_default_back_ground_page.setVisibility(View.VISIBLE);
        }
    }

}
