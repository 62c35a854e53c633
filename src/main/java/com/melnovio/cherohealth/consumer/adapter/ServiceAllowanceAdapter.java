/*
 * Lists purchasable service items as rows showing price, usage count, validity in days and an
 * icon. A tap on a row's buy button goes to an OnItemViewClick as the row position. The callback
 * must be set before rows are bound, because binding attaches the button listener only when a
 * callback is present.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.ServiceCommodity;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceAllowanceAdapter extends RecyclerView.Adapter<ServiceAllowanceAdapter.ServiceViewHolder> {

    private Context mContext;
    /**
     * The empty ArrayList is replaced by whatever list the constructor receives.
     */
    private List<ServiceCommodity> mData = new ArrayList<>();
    private OnItemViewClick onItemViewClick;

    public ServiceAllowanceAdapter(Context context, List<ServiceCommodity> list) {
        this.mContext = context;
        this.mData = list;
    }


    public void setOnItemViewClick(OnItemViewClick onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }


    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_allowance, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, final int position) {

        // An out-of-range position is skipped, and the row keeps its previous content.
        if (position >= mData.size() || mData.size() < 1) {
            return;
        }

        ServiceCommodity data = mData.get(position);
        // A null entry is skipped as well, leaving the row unchanged.
        if (null != data) {

            // With no price, the text is cleared.
            if (data.getPrice() != null) {
                // For example, a price of 20 shows as "￥20".
                holder.tvPrice.setText("￥"+data.getPrice()); //单次价格
            } else {
                holder.tvPrice.setText("");
            }

            // For example, a usage count of 5 shows "5次" and a valid value of 30 shows "有效期30天".
            holder.tvUsageCount.setText(data.getUsageCount()+"次");  //可诊断次数
            holder.tvValid.setText("有效期"+data.getValid()+"天");  //使用期限

            // With no callback set, no listener is attached, and a recycled holder keeps the
            // button listener from its last bind.
            if (null != onItemViewClick) {
                holder.btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {  //购买服务
                        // Passes the position captured at this bind, which onBuy receives as its
                        // id argument.
                        onItemViewClick.onBuy(position);
                    }
                });
            }

            // The default commodity icon is shown as the placeholder while the icon loads.
            GlideUtils.LoadImageWithPlaceholder(mContext, data.getIcon(), holder.ivIcon, R.mipmap.icon_commodity_default);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Static, so it holds no adapter reference. Its private fields are still reachable from the
     * outer class.
     */
    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPrice;
        private TextView tvUsageCount;
        private TextView tvValid;
        private Button btnBuy;
        private ImageView ivIcon;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            btnBuy = (Button) itemView.findViewById(R.id.btn_item_allowance_buy);
            tvUsageCount = (TextView) itemView.findViewById(R.id.tv_item_allowance_usage_count);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_item_allowance_price);
            tvValid = (TextView) itemView.findViewById(R.id.tv_item_allowance_valid);
            ivIcon = (ImageView) itemView.findViewById(R.id.service_acllowance_service_list_icon);
        }
    }

    public interface OnItemViewClick {
        /**
         * Receives the bound position of the row whose buy button was tapped.
         */
        void onBuy(int id);
    }
}
