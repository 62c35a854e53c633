/*
 * Shows report service records in a vertical list, with a placeholder page for an empty result,
 * and opens a detail screen when a row is tapped. There is no initView override: the adapter is
 * built lazily on the first setListData call and reused after that.
 */
package com.melnovio.cherohealth.consumer.fragment.service;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.MyServersDetailActivity;
import com.melnovio.cherohealth.consumer.adapter.MyServersAdapter;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;

import java.io.Serializable;
import java.util.List;

public class FailureReportServiceFragment extends BaseFragment {
    private MyServersAdapter adapter;
    @BindView(R.id.failure_service_fragment_list)
    RecyclerView failure_service_fragment_list;
    @BindView(R.id.failure_servers_default_back_ground_page)
    LinearLayout failure_servers_default_back_ground_page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_failure_service;
    }

    /**
     * Views must already be bound. Visibility is chosen first, and then the data always goes to
     * the adapter, even when null or empty, so the adapter's list matches what was last passed.
     */
    public void setListData(List<ServersAllowanceBean> reportXBean, int yesterdayReport) {
        if (reportXBean != null && reportXBean.size() > 0) {
            failure_service_fragment_list.setVisibility(View.VISIBLE);
            failure_servers_default_back_ground_page.setVisibility(View.GONE);
        } else {
            failure_service_fragment_list.setVisibility(View.GONE);
            failure_servers_default_back_ground_page.setVisibility(View.VISIBLE);
        }
        setAdapter(reportXBean, yesterdayReport);
    }

    private void setAdapter(List<ServersAllowanceBean> serverList, int yesterdayReport) {
        if (adapter == null) {
            // The first call creates the adapter, even for an empty list; later calls reuse it and
            // refresh its data.
            adapter = new MyServersAdapter(serverList, yesterdayReport);
        } else {
            adapter.setDataList(serverList, yesterdayReport);
            adapter.notifyDataSetChanged();
        }
        // The listener is replaced on every call and captures this call's serverList, so a tap at
        // position 2 sends the third item of the latest list. Each item must be Serializable, or
        // the cast throws.
        adapter.setOnItemClickListener(new RecycleClick.ShortClick() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), MyServersDetailActivity.class);
                intent.putExtra("servers_item", (Serializable) serverList.get(position));
                intent.putExtra("entry", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // A new layout manager and the adapter are set on every call, not only the first.
        failure_service_fragment_list.setLayoutManager(new LinearLayoutManager(getContext()));
        failure_service_fragment_list.setAdapter(adapter);
    }
}
