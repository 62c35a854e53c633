/*
 * Lists the user's message service plans, each row showing the plan name, the remaining count, an
 * expiry line and a progress bar of remaining over total. The isLost flag given with the list
 * switches every row between an expired display, with a badge and the validity date, and an active
 * display, with the days left until expiry. setDataList only swaps the list, so the caller
 * notifies the adapter to redraw.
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
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.MemMessageBean;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.List;

public class SmsServiceAdapter extends RecyclerView.Adapter<SmsServiceAdapter.SmsServiceHolder> {
    private List<MemMessageBean> list;
    private int isLost = 0;

    public void setDataList(List<MemMessageBean> list, int isLost) {
        // Empties the previously held list object in place before switching to the new one, which
        // any other holder of that list object will also see.
        if (this.list != null && this.list.size() > 0) {
            this.list.clear();
        }
        this.list = list;
        this.isLost = isLost;
    }

    @Override
    public SmsServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_sms_service, parent, false);
        return new SmsServiceHolder(view);
    }

    @Override
    public void onBindViewHolder(SmsServiceHolder holder, int position) {
        //数据
        holder.my_servers_item_right_title.setText(list.get(position).getMealName()); //标题
        // The remaining string resource is a format pattern filled in with leftNum.
        holder.my_servers_item_right_sub_title.setText(String.format(MyApplication.getInstance().getString(R.string.remaining), list.get(position).getLeftNum())); // 剩余

        // Both branches set the badge visibility, since a recycled row may show the other state.
        if (isLost == 1) {
            holder.iv_failure.setVisibility(View.VISIBLE);
            holder.my_servers_item_days_delay.setText(TimeUtil.stampToDate(list.get(position).getValidityTime())); // 失效时间
            holder.iv_failure.setBackgroundResource(R.mipmap.failure_alreadly_goned);
        } else {
            holder.iv_failure.setVisibility(View.GONE);
            holder.my_servers_item_days_delay.setText(String.format(MyApplication.getInstance().getString(R.string.cloud_Expired), TimeUtil.getValidityToToDay(list.get(position).getValidityTime()))); //到期
        }

        // leftNum over totalNum is cut to two decimals with ROUND_DOWN and scaled to a percent;
        // for example 1 of 3 gives 0.33 and progress 33. totalNum must be nonzero, as
        // BigDecimal.divide throws ArithmeticException on a zero divisor.
        int progress = (int) ((BigDecimal.valueOf(list.get(position).getLeftNum()).divide(BigDecimal.valueOf(list.get(position).getTotalNum()), 2, BigDecimal.ROUND_DOWN)).floatValue() * 100);
        holder.service_progesss.setProgress(progress);
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    /**
     * Declared static so holders keep no reference to the enclosing adapter.
     */
    static class SmsServiceHolder extends RecyclerView.ViewHolder {
        TextView my_servers_item_right_title;
        TextView my_servers_item_right_sub_title;
        TextView my_servers_item_days_delay;
        ProgressBar service_progesss;
        ImageView iv_failure;

        public SmsServiceHolder(View view) {
            super(view);
            my_servers_item_right_title = view.findViewById(R.id.my_servers_item_right_title);
            my_servers_item_right_sub_title = view.findViewById(R.id.my_servers_item_right_sub_title);
            my_servers_item_days_delay = view.findViewById(R.id.my_servers_item_days_delay);
            iv_failure = view.findViewById(R.id.failure_servers_item_page_status);
            service_progesss = view.findViewById(R.id.service_progesss);
        }
    }
}
