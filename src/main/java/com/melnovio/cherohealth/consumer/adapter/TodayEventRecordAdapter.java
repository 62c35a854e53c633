/*
 * Shows event records as RecyclerView rows with a time, a description, a movement and a duration
 * in minutes, backed by a list the caller passes in and keeps sharing. Each row's delete and edit
 * buttons send the bound position to the OnDeleteItemClick listener. Removal and clearing methods
 * edit that same list and refresh every row with notifyDataSetChanged, which also rebinds the
 * positions the buttons report.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.EventRecordsBean;

import java.util.List;

public class TodayEventRecordAdapter extends RecyclerView.Adapter<TodayEventRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<EventRecordsBean> data;

    private OnDeleteItemClick onDeleteItemClick;

    /**
     * Must be set before rows are bound: onBindViewHolder attaches the button listeners only when
     * this is non-null.
     */
    public void setOnDeleteItemClick(OnDeleteItemClick onDeleteItemClick) {
        this.onDeleteItemClick = onDeleteItemClick;
    }

    public TodayEventRecordAdapter(Context context, List<EventRecordsBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_event_records_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder myViewHolder, int position) {
        // Skips binding for a position outside the list, leaving the row as it was.
        if (position >= data.size() || data.size() < 1) return;
        EventRecordsBean eventrecord = data.get(position);
        if (eventrecord != null) {
            myViewHolder.tvTime.setText(eventrecord.getTime());
            myViewHolder.tvSymptom.setText(eventrecord.getDescriptions());
            myViewHolder.tvStatus.setText(eventrecord.getMovement());
            // Duration gets a fixed suffix, so a duration of 15 is shown as 15min.
            myViewHolder.tvDuration.setText(eventrecord.getDuration() + "min");
            if (onDeleteItemClick != null)
                myViewHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteItemClick.onDelete(position);
                    }
                });
            if (onDeleteItemClick != null)
                myViewHolder.btnEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteItemClick.onEdit(position);
                    }
                });

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void clearData() {
        // No null check here, so the adapter must have been built with a non-null list.
        data.clear();
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        // A position outside the list throws IndexOutOfBoundsException from get; a null entry is
        // kept, though the rows are still refreshed.
        EventRecordsBean eventrecord = data.get(position);
        if (eventrecord != null) {
            data.remove(position);
        }
        notifyDataSetChanged();
    }

    public void removeDataById(String recordId) {
        // Removes at most one record, the first whose non-null id equals recordId, and stops the
        // loop at once, since iterating on after a removal may throw
        // ConcurrentModificationException; the rows are refreshed even when nothing matched.
        for (EventRecordsBean eventrecord : data) {
            if (eventrecord.getId() != null && eventrecord.getId().equals(recordId)) {
                data.remove(eventrecord);
                break;
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvSymptom;
        private TextView tvStatus;
        private TextView tvDuration;
        private TextView btnDelete;
        private TextView btnEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_item_records_time);
            tvSymptom = itemView.findViewById(R.id.tv_item_records_event_symptom);
            tvStatus = itemView.findViewById(R.id.tv_item_records_event_status);
            tvDuration = itemView.findViewById(R.id.tv_item_records_event_duration);
            btnDelete = itemView.findViewById(R.id.btn_item_records_delete);
            btnEdit = itemView.findViewById(R.id.btn_item_records_edit);
        }
    }

    public interface OnDeleteItemClick {
        void onDelete(int position);

        void onEdit(int position);
    }
}
