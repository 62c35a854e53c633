/*
 * Shows a list of MemStorageBean rows in a RecyclerView. setDataList swaps in the list,
 * getItemCount reports its size (0 before any list is set), onCreateViewHolder inflates a row
 * whose views the holder looks up once, and onBindViewHolder fills them. Each bind sets every view
 * it uses, so a recycled row keeps nothing from its last item.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.MemStorageBean;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

/**
 * Expired cloud-storage plans, in the row layout of the expired SMS services: the plan name, the
 * date it was bought, the date it expired and the expired mark.
 */
public class CloudFailureAdapter extends RecyclerView.Adapter<CloudFailureAdapter.CloudFailureHolder> {
    /**
     * Null until setDataList is first called. getItemCount guards against that. onBindViewHolder
     * needs no guard, because RecyclerView binds only positions below getItemCount.
     */
    private List<MemStorageBean> list;

    /**
     * The previous list is cleared in place before being replaced. Nothing is refreshed here, so
     * the caller must call notifyDataSetChanged.
     */
    public void setDataList(List<MemStorageBean> list) {
        // The identity check stops the same list from being passed back and then emptied. Clearing
        // works on the old list object, so anyone else holding that object also sees it empty.
        if (this.list != null && this.list.size() > 0 && this.list != list) {
            this.list.clear();
        }
        this.list = list;
    }

    @Override
    public CloudFailureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sms_service, parent, false);
        return new CloudFailureHolder(view);
    }

    @Override
    public void onBindViewHolder(CloudFailureHolder holder, int position) {
        MemStorageBean bean = list.get(position);
        holder.my_servers_item_right_title.setText(bean.getMealName());
        // Purchase time and expiry time go through the same pattern, so both columns show
        // year-month-day.
        holder.my_servers_item_right_sub_title.setText(TimeUtil.stampToDate(bean.getCreateTime(), "yyyy-MM-dd"));
        holder.my_servers_item_days_delay.setText(TimeUtil.stampToDate(bean.getStorageValidityTime(), "yyyy-MM-dd"));
        // The mark is made visible on every bind instead of relying on the layout's default state.
        holder.iv_failure.setVisibility(View.VISIBLE);
        holder.iv_failure.setBackgroundResource(R.mipmap.failure_alreadly_goned);
        // Nothing is left of an expired plan.
        holder.service_progesss.setProgress(0);
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    static class CloudFailureHolder extends RecyclerView.ViewHolder {
        TextView my_servers_item_right_title;
        TextView my_servers_item_right_sub_title;
        TextView my_servers_item_days_delay;
        ProgressBar service_progesss;
        ImageView iv_failure;

        public CloudFailureHolder(View view) {
            super(view);
            my_servers_item_right_title = view.findViewById(R.id.my_servers_item_right_title);
            my_servers_item_right_sub_title = view.findViewById(R.id.my_servers_item_right_sub_title);
            my_servers_item_days_delay = view.findViewById(R.id.my_servers_item_days_delay);
            // The view's id differs from the field's name.
            iv_failure = view.findViewById(R.id.failure_servers_item_page_status);
            service_progesss = view.findViewById(R.id.service_progesss);
        }
    }
}
