/*
 * Lists UserOnLineInfoBean entries as RecyclerView rows with a nickname and a circular avatar
 * whose default image depends on gender. setData swaps in a new list and redraws, and a tap on a
 * row passes that row's bean to the OnItemClickListener.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.UserOnLineInfoBean;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class UserOnLineAdapter extends RecyclerView.Adapter<UserOnLineAdapter.UserOnLineHolder> {
    private Context mContext;
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData runs.
     */
    private List<UserOnLineInfoBean> InfoLists = new ArrayList<>();
    private OnItemClickListener onItemClickListener;


    public UserOnLineAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list by reference; passing null would make getItemCount throw on the next
     * layout.
     */
    public void setData(List<UserOnLineInfoBean> InfoLists) {
        this.InfoLists = InfoLists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UserOnLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_user_online, parent, false);

        return new UserOnLineHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserOnLineHolder holder, final int position) {
        // The size check skips binding only when the list is empty.
        if (InfoLists.size() > 0) {
            holder.tv_view.setText(InfoLists.get(position).getNickname());
            // Gender 0 selects the girl head with the add variant, 1 the man head variant, and any
            // other value the generic head.
            if (InfoLists.get(position).getGender() == 0) {
                GlideUtils.LoadCircleImage(mContext, InfoLists.get(position).getAvatar(), holder.iv_head, R.mipmap.default_my_doctor_girl_head_add);
            } else if (InfoLists.get(position).getGender() == 1) {
                GlideUtils.LoadCircleImage(mContext, InfoLists.get(position).getAvatar(), holder.iv_head, R.mipmap.default_my_doctor_man_head_add);
            } else {
                GlideUtils.LoadCircleImage(mContext, InfoLists.get(position).getAvatar(), holder.iv_head, R.mipmap.user_info_head_default);
            }

            // The listener is called without a null check, so setOnItemClickListener must run
            // before a row can be tapped. The bean is looked up at tap time, using the position
            // bound here.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(InfoLists.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return InfoLists.size();
    }

    static class UserOnLineHolder extends RecyclerView.ViewHolder {
        ImageView iv_head;
        TextView tv_view;

        UserOnLineHolder(View itemView) {
            super(itemView);
            tv_view = itemView.findViewById(R.id.tv_view);
            iv_head = itemView.findViewById(R.id.iv_head);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UserOnLineInfoBean infoBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
