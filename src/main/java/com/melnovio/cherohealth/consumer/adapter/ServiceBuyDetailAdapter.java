/*
 * Shows a single-choice list of purchasable service plans, fed either with message plans or with
 * storage plans; the type field picks which list onBindViewHolder and getItemCount read, so only
 * one list is live at a time. Each setter swaps its list, records the type, resets the selection
 * to the first row and redraws. A row tap reports its position to the registered listener, moves
 * the selection there and redraws every row, so one visible row carries the selected state and
 * tick icon. With type 0 the count is zero and nothing binds.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.PrdMessageServiceBean;
import com.melnovio.cherohealth.consumer.bean.StorageServiceBean;

import java.util.List;

public class ServiceBuyDetailAdapter extends RecyclerView.Adapter<ServiceBuyDetailAdapter.ServiceBuyDetailHolder> {
    private int type = 0;   //0 默认  1 短信  2 存储

    private List<PrdMessageServiceBean> smsList;
    private List<StorageServiceBean> list;

    /**
     * Clears the old list only when it is a different, non-empty object; passing the same list
     * again skips the clear, which would otherwise empty the incoming data as well.
     */
    public void setDataList(List<StorageServiceBean> list, int type) {
        if (this.list != null && this.list != list && this.list.size() > 0) {
            this.list.clear();
        }
        this.type = type;
        this.list = list;
        // Resetting to 0 preselects the first plan after every reload, whatever row was selected
        // in the previous data.
        choose = 0;
        notifyDataSetChanged();
    }

    public void setSmsDataList(List<PrdMessageServiceBean> list, int type) {
        if (this.smsList != null && this.smsList != list && this.smsList.size() > 0) {
            this.smsList.clear();
        }
        this.type = type;
        this.smsList = list;
        choose = 0;
        notifyDataSetChanged();
    }

    /**
     * Index of the selected row in whichever list the current type shows; both branches of
     * onBindViewHolder read and write it.
     */
    private int choose = 0;

    /**
     * 设置监听
     */
    private ServiceBuyDetailAdapter.OnItemClickListener onItemClickListener;

    /**
     * The click handlers call this listener directly, so it has to be set before any row can be
     * tapped.
     */
    public void setOnItemClickListener(ServiceBuyDetailAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClickListener(int position);
    }

    @Override
    public ServiceBuyDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_service_buy_detail, parent, false);
        return new ServiceBuyDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceBuyDetailHolder holder, int position) {
        // Each branch sets the selected state and icon visibility on every bind, since a recycled
        // holder may still show the previous row's selection.
        if (type == 1) {
            if (position == choose) {
                holder.ll_service_item.setSelected(true);
                holder.iv_select.setVisibility(View.VISIBLE);

            } else {
                holder.ll_service_item.setSelected(false);
                holder.iv_select.setVisibility(View.GONE);
            }

            holder.tv_title.setText(smsList.get(position).getMealName());
            holder.tv_details.setText(smsList.get(position).getMealDescription());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before choose changes, so it sees the tapped position
                    // while the adapter still holds the old selection.
                    onItemClickListener.OnItemClickListener(position);
                    choose = position;
                    // Rebinding all rows is what removes the tick from the previously selected
                    // row.
                    notifyDataSetChanged();
                }
            });
        } else if (type == 2) {
            if (position == choose) {
                holder.ll_service_item.setSelected(true);
                holder.iv_select.setVisibility(View.VISIBLE);

            } else {
                holder.ll_service_item.setSelected(false);
                holder.iv_select.setVisibility(View.GONE);
            }


            holder.tv_title.setText(list.get(position).getMealName());
            holder.tv_details.setText(list.get(position).getMealDescription());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.OnItemClickListener(position);
                    choose = position;
                    notifyDataSetChanged();
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // The type must match the list last supplied; for example after setSmsDataList(list, 1)
        // the count is smsList.size(), and a type whose list is null yields 0.
        if (type == 1) {
            if (smsList != null)
                return smsList.size();
        } else if (type == 2) {
            if (list != null)
                return list.size();
        }
        return 0;
    }

    class ServiceBuyDetailHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_details;
        ImageView iv_select;
        RelativeLayout ll_service_item;

        public ServiceBuyDetailHolder(View view) {
            super(view);
            ll_service_item = view.findViewById(R.id.ll_service_item);
            tv_title = view.findViewById(R.id.tv_title);
            tv_details = view.findViewById(R.id.tv_details);
            iv_select = view.findViewById(R.id.iv_select);
        }
    }
}
