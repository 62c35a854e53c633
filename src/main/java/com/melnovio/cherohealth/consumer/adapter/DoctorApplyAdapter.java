/*
 * Shows a doctor list in a RecyclerView. Each row has a round avatar, the doctor's name, the
 * organization name and a label built from a string resource plus the name. The list can be
 * swapped through setDataList, and taps go to a RecycleClick.ShortClick set with
 * setOnItemClickListener. The adapter holds the caller's list object rather than a copy, and
 * neither setter triggers a redraw.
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

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;

import java.util.List;

public class DoctorApplyAdapter extends RecyclerView.Adapter<DoctorApplyAdapter.Holder> {

    private List<DoctorInformationBean> list;

    /**
     * Keeps the given list itself, so later changes by the caller show up at the next bind.
     */
    public DoctorApplyAdapter(List<DoctorInformationBean> list) {
        this.list = list;
    }

    /**
     * Empties the previous list in place, unless it is the new list, before replacing the reference. Any other holder of the
     * old list sees it emptied too.
     */
    public void setDataList(List<DoctorInformationBean> data) {
        if (list != null && list != data && list.size() > 0) {
            list.clear();
        }
        // No notifyDataSetChanged is sent, so the caller must refresh the view after swapping
        // lists.
        this.list = data;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_doctor_apply_item, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Binding runs only for a non-empty list. getItemCount reports 0 for null, so a null list
        // never reaches this line.
        if (position < list.size() && list.size() >= 1) {
            DoctorInformationBean doctorInformationBean = list.get(position);

            // The placeholder depends on gender: 0 gives the girl head, 1 the man head, and
            // anything else the generic head. The avatar URL comes from getUserface.
            if (doctorInformationBean.getGender() == 0) {//女
                GlideUtils.LoadCircleImage(MyApplication.getInstance(), doctorInformationBean.getUserface(), holder.head, com.melnovio.cherohealth.consumer.R.mipmap.default_my_doctor_girl_head_add);
            } else if (doctorInformationBean.getGender() == 1) {
                GlideUtils.LoadCircleImage(MyApplication.getInstance(), doctorInformationBean.getUserface(), holder.head, com.melnovio.cherohealth.consumer.R.mipmap.default_my_doctor_man_head_add);
            } else {
                GlideUtils.LoadCircleImage(MyApplication.getInstance(), doctorInformationBean.getUserface(), holder.head, com.melnovio.cherohealth.consumer.R.mipmap.user_info_head_default);
            }

            holder.user_name.setText(doctorInformationBean.getDoctorName());
            holder.user_called.setText(doctorInformationBean.getOrgName());
            // The label is the doctor_monitor string followed directly by the doctor's name, with
            // no separator added here.
            holder.my_doctor_name_item.setText(MyApplication.getInstance().getString(R.string.doctor_monitor) + doctorInformationBean.getDoctorName());

            //设置条目点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shortClick != null) {
                        shortClick.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public ImageView head;
        public TextView user_name;
        public TextView user_called;
        public TextView my_doctor_name_item;
        public ImageView servers_sel;
        public LinearLayout layout;
        private RecycleClick.ShortClick shortClick;

        public Holder(@NonNull View itemView) {
            super(itemView);
            head = (ImageView) itemView.findViewById(com.melnovio.cherohealth.consumer.R.id.my_doctor_item_left_head);
            user_name = (TextView) itemView.findViewById(com.melnovio.cherohealth.consumer.R.id.my_doctor_item_right_title);
            user_called = (TextView) itemView.findViewById(com.melnovio.cherohealth.consumer.R.id.my_doctor_item_right_sub_title);
            servers_sel = (ImageView) itemView.findViewById(com.melnovio.cherohealth.consumer.R.id.my_doctor_item_right_arrow);
            layout = (LinearLayout) itemView.findViewById(com.melnovio.cherohealth.consumer.R.id.my_doctor_item_page_all_total);
            my_doctor_name_item = (TextView) itemView.findViewById(com.melnovio.cherohealth.consumer.R.id.my_doctor_name_item);
        }
    }

    /**
     * RecycleView条目点击事件回调定义
     */
    private RecycleClick.ShortClick shortClick;

    /**
     * Replaces any earlier listener; passing null stops click delivery, since the row listener
     * checks for it.
     */
    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;
    }

}
