/*
 * Shows a record of service usage grouped under time headings. setTitleStringList walks the
 * records in the given order and adds a header bean (marked shown, with a title) whenever
 * TimeUtil.getTitle of a record's create time differs from the one before. Grouping therefore only
 * joins consecutive records, so the input must already be ordered by that title. getItemViewType
 * reads the shown marker, onCreateViewHolder picks the matching layout, and onBindViewHolder fills
 * a title or a content row. The click callback set through setOnItemClickListener is given to
 * content holders when they are created and is also read by the row click handler.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.RecordServersBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordServersAdapter extends RecyclerView.Adapter {
    private RecycleClick.ShortClick shortClick;
    private List<RecordServersBean> list;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     */
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_CONTENT = 1;

    /**
     * The field is always null at this point in the constructor, so a new list is made; data1 must
     * be non-null because its size is read.
     */
    public RecordServersAdapter(List<RecordServersBean> data1) {
        if (list == null || list.size() <= 0) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        setTitleStringList(data1);

    }

    /**
     * Replaces the contents, clearing in place when the list has items, but does not notify the
     * adapter, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setDataList(List<RecordServersBean> data1) {

        if (list == null || list.size() <= 0) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        setTitleStringList(data1);
    }

    /**
     * Unlike setDataList, this notifies right away so the view empties at once.
     */
    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE_TITLE == viewType) {
            View titleV = LayoutInflater.from(parent.getContext()).inflate(R.layout.servers_record_item_layout_second, parent, false);
            return new ServersRecordItemTitleHolder(titleV);
        } else if (TYPE_CONTENT == viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.servers_record_item_layout, parent, false);
            return new ServersRecordItemHolder(itemView, shortClick);
        }
        // Only reached for a view type other than the two above, and getItemViewType returns only
        // those two.
        return null;
    }

    /**
     * 在每组相同时间标题的条目前插入一个标题条目
     */
    private synchronized void setTitleStringList(List<RecordServersBean> mlist) {
        // tis holds the title of the group being built, and a header is added each time a record's
        // title differs from it.
        String tis = "";
        for (int i = 0; i < mlist.size(); i++) {

            RecordServersBean st = mlist.get(i);
            String title = TimeUtil.getTitle(st.getCreateTime());

            // Both adds append at the end, with the header at index and its record at index + 1.
            // For titles A, A, B the result is [header A, r1, r2, header B, r3], and a later A
            // record after B starts a second A group.
            int index = list.size();
            if (TextUtils.equals(title, tis)) {
                list.add(index, st);
            } else {
                RecordServersBean st1 = new RecordServersBean();
                st1.setShown(true);
                st1.setTitle(title);
                list.add(index, st1);
                list.add(index + 1, st);
                tis = title;
            }
        }
    }

    /**
     * A position at or past the end gives null instead of throwing.
     */
    public RecordServersBean getItemData(int position) {
        if (position < list.size()) {
            return list.get(position);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServersRecordItemTitleHolder) {
            if (position >= list.size() || list.size() < 1) {
                return;
            }
            ServersRecordItemTitleHolder purchHold = (ServersRecordItemTitleHolder) holder;
            purchHold.title.setText(list.get(position).getTitle());
        } else if (holder instanceof ServersRecordItemHolder) {
            if (position >= list.size() || list.size() < 1) {
                return;
            }
            ServersRecordItemHolder purchHold = (ServersRecordItemHolder) holder;
            RecordServersBean data = list.get(position);
            Glide.with(MyApplication.getInstance()).load(data.getMealIcon()).placeholder(R.mipmap.pur_no_data_head).into(purchHold.head);
            purchHold.title.setText(data.getMealName());
            // A record whose meal type and package type are both 0 shows the doctor-position
            // label; all other records hide it and show the diagnosis-count subtitle.
            if (data.getMealType() == 0 && data.getPackageType() == 0) {
                purchHold.servers_type.setVisibility(View.VISIBLE);
                purchHold.subtitle.setVisibility(View.GONE);
                if (data.getDoctorPosition() == 1) {
                    purchHold.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_ordinary));

                } else {
                    purchHold.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_experts));

                }
            } else {
                purchHold.subtitle.setVisibility(View.VISIBLE);
                purchHold.servers_type.setVisibility(View.GONE);
                String tis = "";
                // Only professional diagnoses, for example 2 and 0, use the experts format with
                // "2". Only normal ones use the ordinary format. Any other mix, including both
                // zero, uses the total format with both counts.
                if(data.getProfesionalDiagnosis() > 0 && data.getNomalDiagnosis() == 0)
                {
                    tis = String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_times_experts), data.getProfesionalDiagnosis() + "");
                }else if(data.getProfesionalDiagnosis() == 0 && data.getNomalDiagnosis() > 0)
                {
                    tis = String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_times_ordinary), data.getNomalDiagnosis() + "");
                }else{
                    tis = String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_times_total), data.getProfesionalDiagnosis() + "",data.getNomalDiagnosis() + "");
                }
                purchHold.subtitle.setText(tis);
            }
            // isPlusMinus picks the sign, so a count of 3 shows "+3" when true and "-3" otherwise.
            if (data.isPlusMinus()) {
                purchHold.usetime.setText("+" + data.getCount());
            } else {
                purchHold.usetime.setText("-" + data.getCount());
            }
            String language = MyApplication.getInstance().getResources().getConfiguration().locale.getLanguage();
            // English locales get a day-month pattern with a 24-hour clock. Other locales get
            // TimeUtil's month-to-minute format.
            if (language.equals("en")) {
                purchHold.datatime.setText(TimeUtil.stampToDateEng(data.getCreateTime(), "dd MMM HH:mm"));
            } else {
                purchHold.datatime.setText(TimeUtil.getMothToMinTime(data.getCreateTime()));
            }
            // The click passes the position from bind time to the adapter's current shortClick,
            // which must be set by then. It fires only when ClickUtil.isFastClick returns true.
            purchHold.page_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        shortClick.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only header beans built in setTitleStringList are marked shown, so every record from the
        // data source is a content row.
        if (list.get(position).isShown()) {
            return TYPE_TITLE;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;

    }

    public class ServersRecordItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView head;
        public TextView title;
        public TextView servers_type;
        public TextView subtitle;
        public TextView usetime;
        public TextView datatime;
        public LinearLayout page_lay;
        private RecycleClick.ShortClick shortClick;



        /**
         * The holder keeps the listener it was given at creation, so a later
         * setOnItemClickListener call does not change this copy in holders that already exist.
         */
        public ServersRecordItemHolder(View itemView, RecycleClick.ShortClick shortClick) {
            super(itemView);
            head = itemView.findViewById(R.id.servers_record_item_left_head);
            title = itemView.findViewById(R.id.servers_record_item_right_title);
            servers_type = itemView.findViewById(R.id.servers_record_item_right_servers_type);
            subtitle = itemView.findViewById(R.id.servers_record_item_right_sub_title);
            usetime = itemView.findViewById(R.id.servers_record_item_right_number_use_times);
            datatime = itemView.findViewById(R.id.servers_record_item_right_time);
            page_lay = itemView.findViewById(R.id.servers_record_item_page_all_total);
            this.shortClick = shortClick;
        }

        @Override
        public void onClick(View v) {
            if (shortClick != null) {
                shortClick.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * 标题
     */
    public class ServersRecordItemTitleHolder extends RecyclerView.ViewHolder {
        /**
         * The heading text view is found through the servers_record_item_right_number id in the
         * title layout.
         */
        public TextView title;

        public ServersRecordItemTitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.servers_record_item_right_number);

        }
    }
}
