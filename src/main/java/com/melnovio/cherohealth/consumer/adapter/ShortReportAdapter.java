/*
 * Lists short reports, each row showing its collection time and one action button chosen by the
 * upload flag: an upload button when the flag is 0, otherwise a view button. Button taps are
 * forwarded with the row position to an OnButtonClick callback that the caller sets after
 * construction; while it is unset, taps do nothing. The data list is kept by reference, so the
 * caller changes it and then notifies the adapter.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.ShortReportBean;

import java.util.List;

public class ShortReportAdapter extends RecyclerView.Adapter<ShortReportAdapter.ViewHolder> {
    private Context context;
    private List<ShortReportBean> data;
    private OnButtonClick onButtonClick;

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    public ShortReportAdapter(Context context, List<ShortReportBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_short_report_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guards against a position outside the list, for example position 3 with a list of size
        // 3, leaving the recycled row as it was.
        if (position >= data.size() || data.size() < 1) { //防止元素溢出
            return;
        }
        ShortReportBean shortReportBean = data.get(position);
        // A null entry likewise leaves the row untouched.
        if (shortReportBean == null) {
            return;
        }

        // The raw collect time value is shown with a fixed suffix appended.
        holder.tvCollectTime.setText(shortReportBean.getCollectTime() + "分采集");

        // Each branch shows one button and hides the other, because a recycled row may carry the
        // opposite state.
        if (shortReportBean.getUpload() == 0) {
            holder.btnLook.setVisibility(View.GONE);
            holder.btnUpload.setVisibility(View.VISIBLE);
            holder.btnUpload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClick != null) {
                        // position is the value captured when the row was bound.
                        onButtonClick.onUpload(position);
                    }

                }
            });
        } else {
            holder.btnLook.setVisibility(View.VISIBLE);
            holder.btnUpload.setVisibility(View.GONE);
            holder.btnLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClick != null) {
                        onButtonClick.onLook(position);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView tvCollectTime;
        private Button btnUpload;
        private Button btnLook;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tvCollectTime = view.findViewById(R.id.tv_item_report_collect_time);
            btnUpload = view.findViewById(R.id.btn_item_report_upload);
            btnLook = view.findViewById(R.id.btn_item_report_look);

        }

    }

    /**
     * Both callbacks receive the position of the tapped row in the data list.
     */
    public interface OnButtonClick {
        void onUpload(int i);

        void onLook(int i);
    }
}
