package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.AccountBean;

import java.util.List;

/**
 * Rows of the month's account entries. It keeps the caller's list, which BillFlowActivity refills
 * in place before calling notifyDataSetChanged. AccountBean carries no fields yet, so each row shows
 * only its entry number.
 */
public class BillFlowAdapter extends RecyclerView.Adapter<BillFlowAdapter.BillFlowHolder> {

    private Context mContext;
    private List<AccountBean> mList;

    public BillFlowAdapter(Context context, List<AccountBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public BillFlowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bill_flow, parent, false);
        return new BillFlowHolder(view);
    }

    @Override
    public void onBindViewHolder(BillFlowHolder holder, int position) {
        holder.tvTitle.setText(mContext.getString(R.string.bill_flow_item_title, position + 1));
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class BillFlowHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        BillFlowHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_bill_flow_item_title);
        }
    }
}
