/*
 * Shows the sub-items of one service package, each with an organization icon, a doctor level
 * label, the organization name, the remaining times and a selection icon drawn from the bean's
 * select flag. The adapter keeps no selection state of its own: taps are passed by position to the
 * ShortClick listener, and ReportInterpretationAdapter changes the flags and calls
 * notifyDataSetChanged.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.AllowanceBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;

import java.util.List;

public class ReportInterpretationItemAdapter extends RecyclerView.Adapter<ReportInterpretationItemAdapter.InterpretationHolder>{

    /**
     * The parent package's detail list itself, so flags set by the parent show on the next bind.
     */
    private List<AllowanceBean> list;
    private RecycleClick.ShortClick shortClick;

    public ReportInterpretationItemAdapter(List<AllowanceBean> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull InterpretationHolder holder, int position) {
        // Out-of-range positions leave the holder as it was.
        if (position < list.size() && list.size() >= 1) {
            AllowanceBean data = list.get(position);
            Glide.with(MyApplication.getInstance()).load(data.getOrgIcon()).placeholder(R.mipmap.pur_no_data_head).into(holder.head);
            // doctorPosition 1 shows the mine_service_ordinary text; any other value shows
            // mine_service_experts.
            if (data.getDoctorPosition() == 1) {
                holder.server_name.setText(MyApplication.getInstance().getString(R.string.mine_service_ordinary));
            } else {
                holder.server_name.setText(MyApplication.getInstance().getString(R.string.mine_service_experts));
            }

            holder.delay_time.setText(data.getOrgName());

            holder.left_times.setText(String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_residue_times), data.getDiagnosisLeftTimes() + ""));

            // The icon follows only the bean flag, so a rebound holder shows its current row's
            // state.
            if (data.isSelect()) {
                holder.servers_sel.setImageResource(R.mipmap.report_interpretation_item_sel);
            } else {
                holder.servers_sel.setImageResource(R.mipmap.report_interpretation_item_no_sel);
            }
        }
    }

    @NonNull
    @Override
    public InterpretationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_interpretation_sub_item, parent, false);
        // The listener is captured per holder here, so it must be set before the nested
        // RecyclerView creates holders; ReportInterpretationAdapter sets it before calling
        // setAdapter.
        return new InterpretationHolder(view, shortClick);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;
    }

    public class InterpretationHolder extends RecyclerView.ViewHolder {
        public ImageView head;

        public TextView server_name;

        public TextView delay_time;

        public TextView left_times;

        public ImageView servers_sel;

        public LinearLayout total;

        public InterpretationHolder(View view, RecycleClick.ShortClick shortClick) {
            super(view);
            this.head = (ImageView) view.findViewById(R.id.report_interpretation_sub_item_servers_left_head);
            this.server_name = (TextView) view.findViewById(R.id.report_interpretation_sub_item_servers_type);
            this.delay_time = view.findViewById(R.id.report_interpretation_sub_item_servers_hospital_name);
            this.left_times = view.findViewById(R.id.report_interpretation_sub_item_card_left_times_remain);
            this.servers_sel = view.findViewById(R.id.report_interpretation_sub_item_left_head_sel);

            this.total = view.findViewById(R.id.report_interpretation_sub_item_servers_linlay);
            // getPosition() is read at tap time rather than stored at bind, so the reported row
            // stays right after the holder is recycled.
            this.total.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shortClick != null) {
                        shortClick.onItemClick(v, getPosition());
                    }
                }
            });
        }

    }
}
