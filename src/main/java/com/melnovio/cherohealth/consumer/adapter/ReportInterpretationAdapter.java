/*
 * Lists service packages, each either a single-item service chosen as a whole or a package whose
 * sub-items appear in a nested ReportInterpretationItemAdapter. The choice is a single one across
 * the whole tree: each selection handler first clears every flag through setSelectToFalse, then
 * sets one and stores that choice's serviceInfoDetailId for getServiceInfoDetailId. The first
 * package is preselected whenever data is set. Taps on a multi-item package's header go to the
 * ShortClick listener each holder receives when it is created.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.AllowanceBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

public class ReportInterpretationAdapter extends RecyclerView.Adapter<ReportInterpretationAdapter.InterpretationHolder>{
    private Context mContext;
    private List<ServersAllowanceBean> list;
    private RecycleClick.ShortClick shortClick;

    /**
     * Detail id of the current choice, null when the list is empty; for a single-item service it
     * is its first detail's id.
     */
    private String serviceInfoDetailId;


    public ReportInterpretationAdapter(Context mContext, List<ServersAllowanceBean> list) {
        this.mContext = mContext;
        this.list = list;
        initOneSelect(list);
    }

    /**
     * Replaces the data and reselects the first entry. The old list is cleared first, so a caller
     * still holding it sees it empty.
     */
    public void setDataList(List<ServersAllowanceBean> data) {
        if (list != null && list.size() > 0) {
            list.clear();
        }

        this.list = data;

        initOneSelect(list);
    }

    /**
     * Preselects the first package: a single-item service is marked on the package, a multi-item
     * one on its first detail. Either way the first package needs at least one detail, since
     * get(0) is read unchecked.
     */
    private void initOneSelect(List<ServersAllowanceBean> data) {
        serviceInfoDetailId = null;
        if (data != null && data.size() > 0) {

            ServersAllowanceBean bean = data.get(0);
            if (bean.getMealType() == 0 && bean.getPackageType() == 0) {
                bean.setSelect(true);
            } else {
                bean.getDetail().get(0).setSelect(true);
            }
            serviceInfoDetailId = bean.getDetail().get(0).getServiceInfoDetailId();
        }
    }

    public String getServiceInfoDetailId() {
        return serviceInfoDetailId;
    }

    @Override
    public void onBindViewHolder(@NonNull final InterpretationHolder holder, int position) {
        if (position < list.size() && list.size() >= 1) {
            final ServersAllowanceBean data = list.get(position);
            Glide.with(MyApplication.getInstance()).load(data.getMealIcon()).placeholder(R.mipmap.pur_no_data_head).into(holder.head);
            holder.server_name.setText(data.getMealName());

            holder.delay_time.setText(String.format(MyApplication.getInstance().getString(R.string.mine_service_expire), "" + TimeUtil.getDay(data.getValidityTime())));
            holder.left_times.setText(String.format(MyApplication.getInstance().getString(R.string.mine_service_times)
                    , data.getTotalDiagnosisLeftTimes() + ""));

            // Single-item service: the row's own icon shows the choice and the nested list is
            // hidden.
            if (data.getMealType() == 0 && data.getPackageType() == 0) {// 单项目服务情况
                holder.layout.setVisibility(View.GONE);
                holder.servers_sel.setVisibility(View.VISIBLE);
                if (data.isSelect()) {
                    holder.servers_sel.setImageResource(R.mipmap.report_interpretation_item_sel);
                } else {
                    holder.servers_sel.setImageResource(R.mipmap.report_interpretation_item_no_sel);
                }
                // This replaces the holder's own listener on layout_total, and the other branch
                // sets it back, so a recycled holder gets the right handler for its current row.
                holder.layout_total.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the chosen row again does nothing; otherwise every flag is
                        // cleared and the whole list redrawn so the old choice's icon turns off.
                        if (!data.isSelect()) {
                            setSelectToFalse();

                            data.setSelect(true);
                            holder.servers_sel.setImageResource(R.mipmap.report_interpretation_item_sel);
                            notifyDataSetChanged();
                            serviceInfoDetailId = data.getDetail().get(0).getServiceInfoDetailId();
                        }
                    }
                });
            } else {
                holder.layout.setVisibility(View.VISIBLE);
                holder.servers_sel.setVisibility(View.INVISIBLE);
                holder.layout_total.setOnClickListener(holder);

                // A fresh nested adapter is built on each bind over the package's detail list, so
                // sub-item flags live in the beans, not in the adapter.
                if (data.getDetail().size() > 0) {
                    holder.recycler.setHasFixedSize(true);
                    holder.recycler.setLayoutManager(new LinearLayoutManager(mContext));
                    holder.recycler.setItemAnimator(new DefaultItemAnimator());

                    final ReportInterpretationItemAdapter adapter = new ReportInterpretationItemAdapter(data.getDetail());
                    adapter.setOnItemClickListener(new RecycleClick.ShortClick() {
                        @Override
                        public void onItemClick(View v, int Position) {
                            // Both adapters are refreshed: the nested one for its icons, the outer
                            // one because the old choice may sit in another package or a
                            // single-item row.
                            if (!data.getDetail().get(Position).isSelect()) {
                                setSelectToFalse();
                                data.getDetail().get(Position).setSelect(true);

                                adapter.notifyDataSetChanged();
                                notifyDataSetChanged();
                                serviceInfoDetailId = data.getDetail().get(Position).getServiceInfoDetailId();
                            }
                        }
                    });
                    holder.recycler.setAdapter(adapter);
                } else {
                    // An empty detail list removes any nested adapter left from the row this
                    // holder showed before.
                    holder.recycler.setAdapter(null);
                }
            }
        }
    }

    /**
     * Clears the flag on every package and every detail, so the caller can then set one.
     */
    private synchronized void setSelectToFalse() {
        if (list != null && list.size() > 0) {
            for (ServersAllowanceBean bean : list) {
                bean.setSelect(false);

                if (bean.getDetail() != null && bean.getDetail().size() != 0) {
                    for (AllowanceBean item : bean.getDetail()) {
                        item.setSelect(false);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public InterpretationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_report_interpretation_item, parent, false);
        // The holder copies shortClick now, so setOnItemClickListener reaches only holders created
        // after it is called.
        return new InterpretationHolder(view, shortClick);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;
    }

    public class InterpretationHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView head;

        public TextView server_name;

        public TextView delay_time;

        public TextView left_times;

        public ImageView servers_sel;

        public RecyclerView recycler;
        public LinearLayout layout_total;

        public LinearLayout layout;

        private RecycleClick.ShortClick shortClick;

        public InterpretationHolder(View view, RecycleClick.ShortClick shortClick) {
            super(view);
            this.head = (ImageView) view.findViewById(R.id.report_interpretation_item_servers_left_head);
            this.server_name = (TextView) view.findViewById(R.id.report_interpretation_item_servers_name);
            this.delay_time = view.findViewById(R.id.report_interpretation_item_servers_left_times);
            this.left_times = view.findViewById(R.id.report_interpretation_item_servers_left_times_remain);
            this.servers_sel = view.findViewById(R.id.report_interpretation_item_servers_sel);
            this.recycler = view.findViewById(R.id.report_interpretation_item_sub_recycler_view);
            this.layout_total = view.findViewById(R.id.report_interpretation_item_servers_page_all_total);
            this.layout = view.findViewById(R.id.report_interpretation_item_more_page_data);
            this.layout_total.setOnClickListener(this);
            this.shortClick = shortClick;
        }

        @Override
        public void onClick(View v) {
            if (shortClick != null) {
                // Reports the holder's current position to the outer listener.
                shortClick.onItemClick(v, getPosition());
            }
        }

    }
}
