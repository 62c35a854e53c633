package com.melnovio.cherohealth.consumer.fragment.service;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altelio.cherohealth.monitor.base.BaseFragment;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.MyServersDetailActivity;
import com.melnovio.cherohealth.consumer.activity.settings.PurchaseServiceActivity;
import com.melnovio.cherohealth.consumer.adapter.MyServersAdapter;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;

import java.io.Serializable;
import java.util.List;

/**
 * The report-interpretation tab of ServiceActivity: the user's valid report services, or an empty
 * page with a button to buy one. A service opens its detail screen.
 */
public class ReportServiceFragment extends BaseFragment {

    @BindView(R.id.report_service_list)
    RecyclerView report_service_list;
    @BindView(R.id.report_service_default_page)
    LinearLayout report_service_default_page;
    @BindView(R.id.bt_buy_report)
    Button bt_buy_report;

    private MyServersAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_service;
    }

    @Override
    protected void initView() {
        super.initView();
        report_service_list.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * isLost 0 marks the services as valid. Null or empty input shows the empty page.
     */
    public void setListData(final List<ServersAllowanceBean> serverList, int isLost) {
        // The pager creates this tab only next to the one shown; selecting it loads the list again.
        if (report_service_list == null) {
            return;
        }
        if (serverList == null || serverList.isEmpty()) {
            report_service_list.setVisibility(View.GONE);
            report_service_default_page.setVisibility(View.VISIBLE);
            return;
        }
        report_service_list.setVisibility(View.VISIBLE);
        report_service_default_page.setVisibility(View.GONE);
        if (adapter == null) {
            adapter = new MyServersAdapter(serverList, isLost);
            report_service_list.setAdapter(adapter);
        } else {
            adapter.setDataList(serverList, isLost);
            adapter.notifyDataSetChanged();
        }
        // Re-set on every call so the position indexes this call's list.
        adapter.setOnItemClickListener(new RecycleClick.ShortClick() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(getActivity(), MyServersDetailActivity.class);
                intent.putExtra("servers_item", (Serializable) serverList.get(position));
                // false: a valid service, not one from the expired list.
                intent.putExtra("entry", false);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.bt_buy_report)
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), PurchaseServiceActivity.class));
    }
}
