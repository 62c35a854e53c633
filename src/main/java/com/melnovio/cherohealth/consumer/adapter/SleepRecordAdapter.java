/*
 * Lists sleep report records, each row showing the report's start and end time, a status badge
 * derived from its report state and a fixed caption. The list is kept by reference and read on
 * every bind. A row tap passes the row position to the OnItemSleepClickListener set by the caller;
 * the handler calls it directly, so it has to be set before rows are tapped.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;
import com.melnovio.cherohealth.consumer.utils.TimeConversionUtil;

import java.util.List;

public class SleepRecordAdapter extends RecyclerView.Adapter<SleepRecordAdapter.ViewHolder> {
    private OnItemSleepClickListener onItemClickListener = null;
    private List<SleepReportParam> list;

    public SleepRecordAdapter(List<SleepReportParam> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemSleepClickListener _listener) {
        onItemClickListener = _listener;
    }

    public interface OnItemSleepClickListener {
        void setOnItemSleepClickListener(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View.inflate with a null root drops the item layout's root layout parameters.
        View item = View.inflate(parent.getContext(), R.layout.item_record, null);
        ViewHolder viewHolder = new ViewHolder(item);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Skips binding for a position beyond the list, leaving the recycled row unchanged.
        if (position >= list.size() || list.size() < 1) { //防止元素溢出
            return;
        }
        final SleepReportParam bean = list.get(position);
        //日期转正统时间
        String startTime = TimeConversionUtil.setMillisToDate(2, bean.getStartTime() + "");
        // Both millisecond values are turned into strings, formatted by TimeConversionUtil with
        // the same mode argument, and joined with a dash.
        String endTime = TimeConversionUtil.setMillisToDate(2, bean.getEndTime() + "");
        holder.tvTime.setText(startTime + "-" + endTime);

        int reportState = bean.getReportState();
        // State 2 is tested first, so it wins even if ReportParam.isReportDiagnosing would also
        // accept it.
        if (reportState == 2) {
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setBackgroundResource(R.mipmap.record_item_have_read);
        } else if (ReportParam.isReportDiagnosing(reportState)) {
            holder.ivStatus.setBackgroundResource(R.mipmap.record_item_have_reading);
            holder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout stays the same
            // whatever the state.
            holder.ivStatus.setVisibility(View.INVISIBLE);
        }

        // The tag holds the bound position of the row.
        holder.layout.setTag(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setOnItemSleepClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        View layout;
        ImageView ivStatus;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.rl_item);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            ivStatus = (ImageView) itemView.findViewById(R.id.iv_status);
            tvContent = (TextView) itemView.findViewById(R.id.item_content);

            // The caption is the same for every row, so it is read from the application's string
            // resources once per holder instead of on each bind.
            String AllContent = MyApplication.getInstance().getString(R.string.sleep_report);
            tvContent.setText(AllContent);
        }

    }
}
