/*
 * Fills each row of a RecyclerView with one service package: the organisation icon, a service type
 * label, the number of diagnoses, the organisation name and a total price. The rows come from one
 * of two sources, a list of AllPackgeDetail or the order items of an OrderDetailBean, and each
 * constructor sets only one of them. onBindViewHolder and getItemCount check the list first and
 * the order second, so both always read the same source. Each price shown is the unit service
 * price times the diagnosis count.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.AllPackgeDetail;
import com.melnovio.cherohealth.consumer.bean.OrderDetailBean;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;
import com.melnovio.cherohealth.consumer.holder.PurchaseMoreHolder;
import com.melnovio.cherohealth.consumer.utils.NumberUtils;

import java.util.List;

public class PurchaseMoreAdapter extends RecyclerView.Adapter<PurchaseMoreHolder> {
    private List<AllPackgeDetail> list;
    private PurchasePackgeDetailBean  purchasePackgeDetailBean;
    private OrderDetailBean orderDetailBean;

    public PurchaseMoreAdapter(List<AllPackgeDetail> list) {
        this.list = list;
    }

    public PurchaseMoreAdapter(OrderDetailBean orderDetailBean) {
        this.orderDetailBean = orderDetailBean;
    }

    @Override
    public PurchaseMoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it takes the parent's layout params, but it is
        // not attached, because RecyclerView adds the returned holder's view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_more_layout,parent,false);
        return new PurchaseMoreHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PurchaseMoreHolder holder, int position) {
        if(list !=null){
            // Positions past the end return early and leave the recycled holder showing whatever
            // it was last bound to; the size check below 1 is already covered by the first test.
            if(position >= list.size() || list.size() < 1){
                return;
            }
            AllPackgeDetail data = list.get(position);
            // Glide is bound to the application context, so the load is not tied to any Activity's
            // lifecycle; the placeholder shows while loading and when no icon loads.
            Glide.with(MyApplication.getInstance()).load(data.getOrgIcon()).placeholder(R.mipmap.pur_no_data_head).into(holder.head);
            // A doctor position of exactly 1 picks the ordinary label; every other value,
            // including 0, picks the experts label.
            if(data.getDoctorPosition() == 1)
            {
                holder.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_ordinary));
            }else{
                holder.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_experts));
            }
            // The diagnosis count is turned into a string by concatenation so it can fill the
            // format resource's placeholder.
            holder.server_time.setText(String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_number),""+data.getDiagnosisTimes()));
            holder.server_organ.setText(data.getOrgName());
            // The same product feeds both price views, for example a unit price of 1250 and 3
            // diagnoses give 3750 to each; the second view gets a leading dot.
            holder.real_price.setText(NumberUtils.longToString((data.getServicePrice() * data.getDiagnosisTimes())));
            holder.real_price_zor.setText("." + NumberUtils.longSmallToString((data.getServicePrice() * data.getDiagnosisTimes())));
        }else if(orderDetailBean !=null){
            // The order branch requires getOrderItem() to be non-null, since its size is read with
            // no check.
            if(position >= orderDetailBean.getOrderItem().size() || orderDetailBean.getOrderItem().size() < 1){
                return;
            }
            Glide.with(MyApplication.getInstance()).load(orderDetailBean.getOrderItem().get(position).getOrgIcon()).placeholder(R.mipmap.pur_no_data_head).into(holder.head);
            if(orderDetailBean.getOrderItem().get(position).getDoctorPosition() == 1)
            {
                holder.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_ordinary));
            }else{
                holder.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_experts));
            }
            holder.server_time.setText(String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_number),""+ orderDetailBean.getOrderItem().get(position).getDiagnosisTimes() ));
            holder.server_organ.setText(orderDetailBean.getOrderItem().get(position).getOrgName());
            holder.real_price.setText(NumberUtils.longToString((orderDetailBean.getOrderItem().get(position).getServicePrice() * orderDetailBean.getOrderItem().get(position).getDiagnosisTimes())));
            holder.real_price_zor.setText("." + NumberUtils.longSmallToString((orderDetailBean.getOrderItem().get(position).getServicePrice() * orderDetailBean.getOrderItem().get(position).getDiagnosisTimes())));
        }

    }
    @Override
    public int getItemCount() {
        // Uses the same list-then-order precedence as binding, and reports no rows when neither
        // source was given.
        if(list != null)
        {
            return list.size();
        }else if(orderDetailBean != null){
            return orderDetailBean.getOrderItem().size();
        }else{
            return 0;
        }
    }
}
