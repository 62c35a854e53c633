/*
 * Shows the user's doctors in a RecyclerView. Each row has a default avatar chosen by gender code,
 * the doctor's name, a position-department subtitle and up to three monitoring badges. Binding
 * also sets static monitoring flags on MyDoctorActivity for each active privilege, so those flags
 * are state shared outside the adapter. Clicks go to the single RecycleClick.ShortClick set with
 * setOnItemClickListener: row clicks pass through a listener installed at bind time that reads it
 * when clicked, while arrow clicks use the copy the holder captured when it was created, so that
 * listener should be set before any rows are made.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.settings.MyDoctorActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.PrivilegeNameBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;

import java.util.List;

public class MyDoctorAdapter extends RecyclerView.Adapter<MyDoctorAdapter.InterpretationHolder> {

    private List<DoctorInformationBean> list;
    /**
     * When true, each new holder shrinks the badge text to size 8.
     */
    private boolean isEn;

    public MyDoctorAdapter(List<DoctorInformationBean> list,boolean isEn) {
        this.list = list;
        this.isEn = isEn;
    }
    /**
     * Empties the previously held list object in place before swapping in the new reference.
     * Nothing is notified here, so the caller must refresh the RecyclerView itself.
     */
    public void setDataList(List<DoctorInformationBean> list) {
        if (this.list != null && this.list.size() > 0) {
            this.list.clear();
        }
        this.list = list;
    }
    @Override
    public void onBindViewHolder(InterpretationHolder holder, final int position) {

        // A position outside the list leaves the row exactly as it was last bound.
        if(position < list.size() && list.size() >= 1){
            DoctorInformationBean doc_bean = list.get(position);

            // Gender codes 0 and 1, and any other value, each pass a different fallback drawable
            // to LoadCircleImage together with the face url.
            if (doc_bean.getGender() == 0) {
                GlideUtils.LoadCircleImage(MyApplication.getInstance(),doc_bean.getUserface(),holder.head,R.mipmap.default_my_doctor_girl_head_add);
            } else if (doc_bean.getGender() == 1)  {
                GlideUtils.LoadCircleImage(MyApplication.getInstance(),doc_bean.getUserface(),holder.head,R.mipmap.default_my_doctor_man_head_add);
            } else {
                GlideUtils.LoadCircleImage(MyApplication.getInstance(),doc_bean.getUserface(),holder.head, R.mipmap.user_info_head_default);
            }
            // A privilege counts only when its status is "1". It then shows its badge and sets the
            // matching static flag on MyDoctorActivity. Badges are hidden first so a recycled row
            // shows only this doctor's privileges; the flags are only ever turned on here.
            holder.ecg_guardianship.setVisibility(View.GONE);
            holder.temp_guardianship.setVisibility(View.GONE);
            holder.sleep_guardianship.setVisibility(View.GONE);
            // getPrivilegeNameList is called on every pass and must return non-null; codes other
            // than the three handled here fall through the switch with no effect.
            for (int i=0;i<doc_bean.getPrivilegeNameList().size();i++){
                PrivilegeNameBean privilege = doc_bean.getPrivilegeNameList().get(i);

                switch (privilege.getPrivilegearCode()){

                    case "PERM_elec_care":
                        if (privilege.getPrivilegeargStatus().equals("1")){
                            holder.ecg_guardianship.setVisibility(View.VISIBLE);
                            MyDoctorActivity.isEcgMonitor = true;
                        }
                        break;
                    case "PERM_temp_care":
                        if (privilege.getPrivilegeargStatus().equals("1")){
                            holder.temp_guardianship.setVisibility(View.VISIBLE);
                            MyDoctorActivity.isTempMonitor = true;
                        }
                        break;
                    case "PERM_sleep_care":
                        if (privilege.getPrivilegeargStatus().equals("1")){
                            holder.sleep_guardianship.setVisibility(View.VISIBLE);
                            MyDoctorActivity.isSleepMonitor = true;
                        }
                        break;
                }

            }
            holder.user_name.setText(doc_bean.getDoctorName());
            // The subtitle joins position and department with a dash, e.g. "Chief-Cardiology".
            holder.user_called.setText(doc_bean.getDoctorPositionName() + "-" +doc_bean.getDepName());
             //其他行为监听
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(shortClick != null){
                        shortClick.onItemClick(v,position);
                    }

                }
            });

        }

    }
    /**
     * The holder is handed the adapter's listener as it is at creation time; a later
     * setOnItemClickListener does not reach existing holders' arrow clicks.
     */
    @Override
    public InterpretationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_doctor_item_layout, parent, false);
        // 实例化viewholder
        InterpretationHolder holder = new InterpretationHolder(v,shortClick);

        return holder;
    }


    @Override
    public int getItemCount() {

        // list must be non-null here, since its size is read directly.
        return list.size();
    }



    /**
     * 添加点击事件
     */


    private RecycleClick.ShortClick shortClick;

    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;
    }

    /**
     * Caches row views and forwards arrow clicks, and row clicks until a bind replaces them, to
     * the captured listener.
     */
    public class InterpretationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public ImageView head;

        //标题
        public TextView user_name;

        public TextView user_called;
        TextView ecg_guardianship;
        TextView temp_guardianship;
        public ImageView servers_sel;
        //item 的全部布局
        public LinearLayout layout;

        TextView sleep_guardianship;

        //点击监听器
        private RecycleClick.ShortClick shortClick;

        public InterpretationHolder(final View itemView, RecycleClick.ShortClick shortClick) {
            super(itemView);

            head= (ImageView) itemView.findViewById(R.id.my_doctor_item_left_head);

            user_name= ((TextView) itemView.findViewById(R.id.my_doctor_item_right_title));

            user_called = ((TextView) itemView.findViewById(R.id.my_doctor_item_right_sub_title));
            servers_sel = (ImageView) itemView.findViewById(R.id.my_doctor_item_right_arrow);
            layout = ((LinearLayout)itemView.findViewById(R.id.my_doctor_item_page_all_total));

            ecg_guardianship = ((TextView) itemView.findViewById(R.id.ecg_guardianship));
            temp_guardianship = ((TextView) itemView.findViewById(R.id.temp_guardianship));
            sleep_guardianship = ((TextView) itemView.findViewById(R.id.sleep_guardianship));


            layout.setOnClickListener(this);
            servers_sel.setOnClickListener(this);

            this.shortClick = shortClick;
            // isEn is read from the enclosing adapter instance, so the text size is fixed once per
            // holder.
            if (isEn){
                ecg_guardianship.setTextSize(8);
                temp_guardianship.setTextSize(8);
                sleep_guardianship.setTextSize(8);
            }


        }

        /**
         * Reports getPosition(), the holder's current position, which can differ from the position
         * captured at bind time after items move.
         */
        @Override
        public void onClick(View v) {
            if (shortClick != null) {
                // 将事件分发出去
                shortClick.onItemClick(v,getPosition());
            }
        }

    }
}
