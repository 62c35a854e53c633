/*
 * Shows communities in a RecyclerView, each row with a name, a joined address and a checkbox.
 * selectIndex is the one piece of state shared between binding and clicks. Clicking a checkbox
 * records that row, hands its bean to the listener, then rebinds every row so that only the chosen
 * row stays checked. Setting a new list clears the choice.
 */
package com.altelio.cherohealth.monitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.model.CommunityBean;

import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.CommunityHolder> {

    private List<CommunityBean> communityInfos;
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is selected; otherwise it is the adapter position of the checked row.
     */
    private int selectIndex;

    public void setCommunityInfos(List<CommunityBean> communityInfos) {
        this.communityInfos = communityInfos;
        // Reset so that an index left over from the previous list does not check a row in the new
        // one.
        selectIndex = -1;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public CommunityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community, parent, false);
        return new CommunityHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityHolder holder, final int position) {
        // Province, city, county and detail address are joined with no separator between them.
        holder.tv_address.setText(communityInfos.get(position).getProvinceName()
                + communityInfos.get(position).getCityName()
                + communityInfos.get(position).getCountyName()
                + communityInfos.get(position).getDetailAdress());
        holder.tv_name.setText(communityInfos.get(position).getCommunityName());
        // Both branches are needed because holders are recycled; otherwise a reused holder would
        // keep its old checked state.
        if (selectIndex == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound. The listener must be set
                // before any click, since it is called without a null check.
                selectIndex = position;
                onItemClickListener.onItemClick(communityInfos.get(position));
                // Rebinding all rows unchecks the previously selected checkbox, which keeps the
                // single-choice rule.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Before setCommunityInfos is called, or after it is given null, the list shows no rows.
        if (communityInfos != null) {
            return communityInfos.size();
        } else {
            return 0;
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class CommunityHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView tv_name;
        TextView tv_address;

        CommunityHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check);
            tv_name = itemView.findViewById(R.id.name);
            tv_address = itemView.findViewById(R.id.address);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CommunityBean communityInfo);
    }
}
