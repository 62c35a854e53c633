/*
 * Binds a list of DoctorMemberBean family members into RecyclerView rows that show a round avatar,
 * the nickname and a selection mark, and reports row taps through a RecycleClick.ShortClick
 * listener. The adapter works on the caller's list itself, so setDataList and setSelectToFalse
 * change data the caller shares. Neither method refreshes the views, so the caller must notify the
 * adapter afterwards. Set the listener before rows are created, because each holder keeps its own
 * copy from the moment it is made.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;

import java.util.List;

public class DoctorSelectFamilyAdapter extends RecyclerView.Adapter<DoctorSelectFamilyAdapter.SeclectFamilyHolder> {

    /**
     * This is the caller's list, not a copy. getItemCount and onBindViewHolder read it without a
     * null check, so it must be set before the RecyclerView asks for items.
     */
    private List<DoctorMemberBean> list;
    private RecycleClick.ShortClick shortClick;
    private Context mContext;


    public DoctorSelectFamilyAdapter(Context mContext, List<DoctorMemberBean> mList) {
        this.mContext = mContext;
        this.list = mList;
    }

    /**
     * Empties the current list before adopting mList, unless mList is that same list, so anything
     * else holding the old list reference sees it cleared. Views are not refreshed here; the caller
     * must notify the adapter.
     */
    public void setDataList(List<DoctorMemberBean> mList) {
        if (list != null && list != mList && list.size() > 0)
            list.clear();

        list = mList;
    }

    @Override
    public void onBindViewHolder(@NonNull SeclectFamilyHolder holder, int position) {
        if (position >= list.size())
            return;
        if (list.size() < 1)
            return;

        DoctorMemberBean bean = list.get(position);
        // Gender 1 gets the male placeholder, 0 the female one, and any other value the generic
        // head. The chosen resource is passed to GlideUtils as the default image for the avatar
        // URL.
        if (bean.getGender() == 1) {
            GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.default_my_doctor_man_head);
        } else if (bean.getGender() == 0) {
            GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.default_my_doctor_girl_head);
        } else {
            GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), holder.head, R.mipmap.user_info_head_default);
        }
        holder.name.setText(bean.getNickname());
        if (bean.isSel())
            holder.sel.setVisibility(View.VISIBLE);
        else {
            holder.sel.setVisibility(View.GONE);
        }

        // Replaces the listener the holder set in its constructor. A tap then reports the position
        // captured at this bind and reads shortClick at click time, so it picks up a listener set
        // after the holder was made.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shortClick != null)
                    shortClick.onItemClick(v, position);
            }
        });

    }


    /**
     * Clears the selection flag on every member in place. The views keep showing the old marks
     * until the adapter is notified.
     */
    public synchronized void setSelectToFalse() {
        if (list == null || list.size() <= 0)
            return;

        for (DoctorMemberBean bean : list) {
            bean.setSel(false);
        }
    }


    @NonNull
    @Override
    public SeclectFamilyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_doctor_spinner_member_layout, parent, false);
        return new SeclectFamilyHolder(view, shortClick);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;
    }

    public class SeclectFamilyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView head;
        public TextView name;
        public ImageView sel;
        public LinearLayout layout;
        private RecycleClick.ShortClick shortClick;

        public SeclectFamilyHolder(View itemView, RecycleClick.ShortClick shortClick) {
            super(itemView);
            head = (ImageView) itemView.findViewById(R.id.my_doctor_spinner_member_left_head);
            name = (TextView) itemView.findViewById(R.id.my_doctor_spinner_member_right_title);
            sel = (ImageView) itemView.findViewById(R.id.my_doctor_spinner_member_right_sel);
            layout = (LinearLayout) itemView.findViewById(R.id.my_doctor_spinner_member_page_all_total);

            layout.setOnClickListener(this);
            this.shortClick = shortClick;

        }

        @Override
        public void onClick(View v) {
            if (shortClick != null)
                shortClick.onItemClick(v, getPosition());
        }
    }
}
