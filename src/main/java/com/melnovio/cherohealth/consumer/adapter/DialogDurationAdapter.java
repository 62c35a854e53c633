/*
 * Shows duration strings in a RecyclerView with one item marked as chosen, and reports taps
 * through OnSelectItemClick. The constructor builds isClicks from the initial selectItem. Each tap
 * rewrites isClicks, redraws and then calls the listener.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;

import java.util.ArrayList;
import java.util.List;

public class DialogDurationAdapter extends RecyclerView.Adapter<DialogDurationAdapter.ViewHolder> {

    private OnSelectItemClick onSelectItemClick;

    public interface OnSelectItemClick {
        void onSelect(int position);
    }

    public void setOnSelectItemClick(OnSelectItemClick onSelectItemClick) {
        this.onSelectItemClick = onSelectItemClick;
    }

    private Context mContext;
    private String[] data;
    private String selectItem;
    /**
     * Runs parallel to data with one flag per entry. Only rows whose flag is true are drawn dark
     * with the check image visible.
     */
    private List<Boolean> isClicks;

    public DialogDurationAdapter(Context context, String[] data, String selectItem) {
        this.mContext = context;
        this.data = data;
        this.selectItem = selectItem;
        isClicks = new ArrayList<Boolean>();
        // Marks every entry equal to selectItem, so duplicates in data all start selected. A null
        // selectItem selects none, while a null entry in data throws here.
        for (int i = 0; i < data.length; i++) {
            if (data[i].equals(selectItem)) {
                isClicks.add(true);
                continue;
            }
            isClicks.add(false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_dlalog_dduration_rv, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position < data.length && data.length >= 1) {
            String s = data[position];
            // A null entry leaves the row's old text and gives it no new click listener.
            if (s != null) {
                holder.tvDuration.setText("" + s);
                if (isClicks.get(position)) {
                    holder.tvDuration.setTextColor(Color.parseColor("#333333"));
                    holder.ivDuration.setVisibility(View.VISIBLE);
                } else {
                    holder.tvDuration.setTextColor(Color.parseColor("#999999"));
                    // INVISIBLE rather than GONE keeps the check image's space, so the text does
                    // not shift when the selection moves.
                    holder.ivDuration.setVisibility(View.INVISIBLE);
                }
                // The listener is attached at bind time, so a listener set after rows were bound
                // takes effect only when they are bound again.
                if (onSelectItemClick != null) {
                    holder.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //先全部取消选中
                            for (int i = 0; i < isClicks.size(); i++) {
                                isClicks.set(i, false);
                            }
                            isClicks.set(position, true);
                            notifyDataSetChanged();
                            // Called after the redraw is queued, with the position captured when
                            // the row was bound.
                            onSelectItemClick.onSelect(position);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDuration;
        private ImageView ivDuration;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            tvDuration = (TextView) itemView.findViewById(R.id.tv_duration);
            ivDuration = (ImageView) itemView.findViewById(R.id.iv_duration);
        }
    }
}
