/*
 * Lists report records. Each row shows the record's start and end times and a badge for its report
 * state. Taps are passed on, with the row position, to a listener registered through
 * setOnItemClickListener.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.utils.TimeConversionUtil;

import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

/**
 * This must be set before any row is tapped, because the click handler calls it with no null
 * check.
 */
private OnItemClickListener onItemClickListener = null;

    private List<ReportDetailBean> list;

    public RecordAdapter(List<ReportDetailBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.onItemClickListener = l;
    }
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated with no parent, so layout params from the RecyclerView are not
        // applied to its root.
        View view = View.inflate(parent.getContext(), R.layout.item_record, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // An out-of-range position returns early and leaves the recycled holder's old content in
        // place.
        if (position >= list.size() || list.size() < 1) {
            return;
        }
        // Both timestamps are formatted in TimeConversionUtil mode 2 and joined with a hyphen into
        // one label.
        String startTime = TimeConversionUtil.setMillisToDate(2, list.get(position).getStartTime());
        String endTime = TimeConversionUtil.setMillisToDate(2, list.get(position).getEndTime());
        holder.tvTime.setText(startTime + "-" + endTime);
        int state = list.get(position).getReportState();
        // State 2 shows the read badge, and states that ReportParam counts as diagnosing show the
        // in-progress badge. Any other state hides the badge with INVISIBLE, so the space it takes
        // stays in the layout.
        if (state == 2) {
            holder.ivStatus.setVisibility(View.VISIBLE);
            holder.ivStatus.setBackgroundResource(R.mipmap.record_item_have_read);
        } else if (ReportParam.isReportDiagnosing(state)) {
            holder.ivStatus.setBackgroundResource(R.mipmap.record_item_have_reading);
            holder.ivStatus.setVisibility(View.VISIBLE);
        } else {
            holder.ivStatus.setVisibility(View.INVISIBLE);
        }
        // The listener below captures the position from bind time, so if rows move without a
        // rebind it reports the old index.
        holder.layout.setTag(position);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of failing.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        ImageView ivStatus;
        View layout;

        public ViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.rl_item);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivStatus = (ImageView) view.findViewById(R.id.iv_status);
        }
    }
}
