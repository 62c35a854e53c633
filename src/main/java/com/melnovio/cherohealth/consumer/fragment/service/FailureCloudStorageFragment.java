/*
 * Shows a list of cloud storage records vertically, or a placeholder page when the list is empty.
 * initView creates the adapter and attaches it once, and setListData then replaces its data.
 */
package com.melnovio.cherohealth.consumer.fragment.service;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.CloudFailureAdapter;
import com.melnovio.cherohealth.consumer.bean.MemStorageBean;

import java.util.List;

public class FailureCloudStorageFragment extends BaseFragment {

    private CloudFailureAdapter cloudFailureAdapter;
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
        // The adapter is created here, so setListData must run after initView, because before that
        // both the adapter and the bound views are null.
        cloudFailureAdapter = new CloudFailureAdapter();
        failure_service_fragment_list.setLayoutManager(new LinearLayoutManager(mContext));
        failure_service_fragment_list.setAdapter(cloudFailureAdapter);
    }

    public void setListData(List<MemStorageBean> memStorage) {
        if (memStorage != null && memStorage.size() > 0) {
            failure_service_fragment_list.setVisibility(View.VISIBLE);
            failure_servers_default_back_ground_page.setVisibility(View.GONE);
            cloudFailureAdapter.setDataList(memStorage);
            cloudFailureAdapter.notifyDataSetChanged();
        } else {
            failure_service_fragment_list.setVisibility(View.GONE);
            failure_servers_default_back_ground_page.setVisibility(View.VISIBLE);
        }
    }
}
