/*
 * Shows a list of purchased service packages in a RecyclerView, one row per ServersAllowanceBean,
 * with an icon, a name, the remaining consultation counts, and either an expiry countdown or an
 * expired badge with its date. The list and the isLost flag arrive together through the
 * constructor or setDataList, and every bind reads both. isFailure is handed to each holder as the
 * holder is created. Row taps go to the listener set by setOnItemClickListener, which has to be
 * set before the user taps, because the tap handler calls it directly.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.holder.MyServersItemHolder;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;
import java.util.Locale;

public class MyServersAdapter extends RecyclerView.Adapter<MyServersItemHolder> {


    /**
     * This is the caller's list itself, not a copy, so clearData also empties the caller's list,
     * and changes the caller makes show up on the next bind.
     */
    private List<ServersAllowanceBean> list;
    private RecycleClick.ShortClick shortClick;
    /**
     * Only onCreateViewHolder reads this, so a change made through setFailure reaches only holders
     * created after it.
     */
    private boolean isFailure = false;

    public void setFailure(boolean failure) {
        isFailure = failure;
    }

    /**
     * 是否过期
     */
    private int isLost = 0;

    public MyServersAdapter(List<ServersAllowanceBean> dataList, int isLost) {

        /**
         * 重置数据
         */
        if (null != list && list.size() > 0) {
            list.clear();
        }

        this.list = dataList;
        this.isLost = isLost;


    }


    /**
     * Empties the shared list in place and tells the RecyclerView to redraw every row.
     */
    public void clearData() {


        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list and expired flag without notifying the RecyclerView, so the caller must
     * trigger a refresh for the rows to change.
     */
    public void setDataList(List<ServersAllowanceBean> dataList, int isLost) {
        /**
         * 重置数据
         */
        if (null != list && list.size() > 0) {
            list.clear();
        }
        this.list = dataList;
        this.isLost = isLost;
    }

    @NonNull
    @Override
    public MyServersItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_servers_item_layout, parent, false);
        return new MyServersItemHolder(view, shortClick, isFailure);
    }

    @Override
    public void onBindViewHolder(@NonNull MyServersItemHolder holder, int position) {


        // Leaves the row unbound when the position is outside the current list.
        if (position >= list.size() || list.size() < 1)
            return;
        ServersAllowanceBean bean = list.get(position);

        /**
         * 加载头像
         */
        Glide.with(MyApplication.getInstance()).load(bean.getMealIcon()).placeholder(R.mipmap.pur_no_data_head).into(holder.head);

        holder.title.setText(bean.getMealName());

        String subStr = "";

        // A package with meal type 0 and package type 0 shows one total of remaining times. Every
        // other package sums the remaining times of its detail entries by doctor position.
        if (bean.getMealType() == 0 && bean.getPackageType() == 0) {
            //单佐方服务
            subStr = String.format(MyApplication.getInstance().getString(R.string.mine_service_times), bean.getTotalDiagnosisLeftTimes() + "");

        } else {
            if (bean.getDetail() == null || bean.getDetail().size() == 0) {
                subStr = "";
            } else {
                //组合包服务
                //计算专家/普通诊断剩余次数
                int experts = 0, ordinary = 0;
                int size = bean.getDetail().size();
                // Doctor position 1 counts as ordinary and any other value counts as expert. For
                // example, entries (position 1, 2 left) and (position 2, 3 left) give ordinary 2
                // and experts 3.
                for (int i = 0; i < size; i++) {
                    if (bean.getDetail().get(i).getDoctorPosition() == 1) {
                        //普通医生
                        ordinary += bean.getDetail().get(i).getDiagnosisLeftTimes();
                    } else {
                        experts += bean.getDetail().get(i).getDiagnosisLeftTimes();
                    }
                }


                boolean langaue = Locale.getDefault().getLanguage().equals("en");


                // When only one kind has times left, that kind gets its own one-number string.
                // When both kinds have times left, or both are zero, the total string is used.
                if (experts > 0 && ordinary == 0) {
                    subStr = String.format(MyApplication.getInstance().getString(R.string.mine_service_times_experts), experts + "");
                } else if (experts == 0 && ordinary > 0) {
                    subStr = String.format(MyApplication.getInstance().getString(R.string.mine_service_times_ordinary), ordinary + "");
                } else {

                    // The English total string takes one argument, the sum (5 in the example
                    // above). Other languages get experts and ordinary as two separate arguments.
                    if (langaue) {
                        subStr = String.format(MyApplication.getInstance().getString(R.string.mine_service_times_total), experts + ordinary);
                    } else {
                        subStr = String.format(MyApplication.getInstance().getString(R.string.mine_service_times_total), experts + "", ordinary + "");
                    }
                }
            }
        }


        holder.subtitle.setText(subStr);


        long paramTime = bean.getValidityTime();

        // An isLost of 1 marks the whole list as expired: the badge shows, the validity time is
        // printed as a date, and the badge image depends on whether any times remain.
        if (isLost == 1) {
            holder.failure.setVisibility(View.VISIBLE);

            // Here the language comes from the application's resource configuration, while the
            // count text above reads Locale.getDefault().
            boolean langaue = MyApplication.getInstance().getResources().getConfiguration().locale.getLanguage().equals("en");

            if (langaue) {
                holder.delay_time.setText(TimeUtil.stampToDateEng(paramTime, "dd MMM yyyy  HH:mm:ss"));
            } else {
                holder.delay_time.setText(TimeUtil.stampToDate(paramTime));

            }

            // Zero remaining times picks the used-up badge; any other count picks the other
            // expired badge.
            if (bean.getTotalDiagnosisLeftTimes() == 0) {
                holder.failure.setBackgroundResource(R.mipmap.failure_alreadly_useed);
            } else {
                holder.failure.setBackgroundResource(R.mipmap.failure_alreadly_goned);
            }
        } else {
            holder.failure.setVisibility(View.GONE);
            // When not expired, the text shows TimeUtil.getDay of the validity time inside the
            // expire string.
            holder.delay_time.setText(String.format(MyApplication.getInstance().getString(R.string.mine_service_expire), TimeUtil.getDay(paramTime) + ""));
        }


        // The listener is replaced on every bind and captures this bind's position.
        holder.page_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shortClick is called only when ClickUtil.isFastClick() returns true.
                if (ClickUtil.isFastClick()) {

                    shortClick.onItemClick(v, position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;
    }


}
