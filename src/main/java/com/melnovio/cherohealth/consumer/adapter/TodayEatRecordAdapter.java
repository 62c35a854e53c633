/*
 * Binds medication records from a list shared with the caller into RecyclerView rows that show a
 * labelled time, a name and a dosage. Delete and edit taps on a row report that row's adapter
 * position to the OnDeleteItemClick listener, and the caller decides what to do with it.
 * clearData, removeData and removeDataById change the shared list itself and then redraw every row
 * with notifyDataSetChanged.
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
import com.melnovio.cherohealth.consumer.bean.MedicationRecordBean;

import java.util.List;

// 服药记录
public class TodayEatRecordAdapter extends RecyclerView.Adapter<TodayEatRecordAdapter.ViewHolder> {
    private Context mContext;
    private List<MedicationRecordBean> data;

    private OnDeleteItemClick onDeleteItemClick;

    public TodayEatRecordAdapter(Context context, List<MedicationRecordBean> data) {
        this.mContext = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_eat_records_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder myViewHolder, int position) {
        // Guards against a position outside the list; the row then keeps whatever it showed
        // before.
        if (position >= data.size() || data.size() < 1) return;
        MedicationRecordBean record = data.get(position);
        if (record != null) {
            myViewHolder.tvTime.setText("发生时间：" + record.getTime());
            myViewHolder.tvName.setText(record.getName());
            myViewHolder.tvDose.setText(record.getDosage());
            // The listener is read at bind time, so setOnDeleteItemClick must run before rows are
            // bound for the buttons to react. Each click reports the position captured here;
            // because every removal ends in notifyDataSetChanged, all rows are rebound and pick up
            // their new positions.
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

    /**
     * Unlike the other removal methods, this one tolerates a null list.
     */
    public void clearData() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    public void removeData(int position) {
        // Reads the record first, so an index outside 0..size-1 throws IndexOutOfBoundsException
        // before anything is removed; a null entry is left in place, yet the list is still
        // redrawn.
        MedicationRecordBean record = data.get(position);
        if (record != null) {
            data.remove(position);
        }
        notifyDataSetChanged();
    }

    public void removeDataById(String recordId) {
        // Removes only the first record whose id equals recordId; breaking right after the removal
        // is needed, as continuing a for-each over a list just modified may throw
        // ConcurrentModificationException. Records with a null id never match, and when nothing
        // matches the list is redrawn unchanged.
        for (MedicationRecordBean record : data) {
            if (record.getId() != null && record.getId().equals(recordId)) {
                data.remove(record);
                break;
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private TextView tvName;
        private TextView tvDose;
        private TextView btnDelete;
        private TextView btnEdit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_item_records_time);
            tvName = itemView.findViewById(R.id.tv_item_records_eat_name);
            tvDose = itemView.findViewById(R.id.tv_item_records_eat_dose);
            btnDelete = itemView.findViewById(R.id.btn_item_records_delete);
            btnEdit = itemView.findViewById(R.id.btn_item_records_edit);
        }
    }

    public void setOnDeleteItemClick(OnDeleteItemClick onDeleteItemClick) {
        this.onDeleteItemClick = onDeleteItemClick;
    }

    public interface OnDeleteItemClick {
        void onDelete(int position);
        void onEdit(int position);
    }
}
