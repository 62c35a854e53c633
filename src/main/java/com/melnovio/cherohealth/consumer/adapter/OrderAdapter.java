/*
 * Shows a list of orders in a RecyclerView, one row per OrderBean, with the status, order number,
 * icon, name, unit price, quantity and total. The order list is held by reference and set through
 * the constructor or setDataList. Each bind reads one bean and styles the status label and action
 * button from its status string. A row tap goes to the ShortClick listener, and an action-button
 * tap goes to the OrderBuyNowClick listener with the total and the order number, so both listeners
 * must be set before the user taps.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.OrderBean;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {


    private RecycleClick.ShortClick shortClick;
    private RecycleClick.OrderBuyNowClick buyNowClick;
    private RecycleClick.OrderDeleteClick deleteClick;
    /**
     * This is the caller's list itself, not a copy.
     */
    private List<OrderBean> list;


    public OrderAdapter(List<OrderBean> orderBeans) {

        /**
         * 重置数据
         */
        if (null != list && list.size() > 0) {
            list.clear();
        }
        this.list = orderBeans;
    }


    /**
     * Clears the old list only when it is a different object from the new one, so passing the same
     * list again keeps its items. The RecyclerView is not notified here; the caller must trigger
     * the refresh.
     */
    public void setDataList(List<OrderBean> orderBeans) {

        /**
         * 重置数据
         */
        if (null != list && list != orderBeans && list.size() > 0) {
            list.clear();
        }
        this.list = orderBeans;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_fragment_layout, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, final int position) {


        // Leaves the row unbound when the position is outside the current list.
        if (position >= list.size() || list.size() < 1)
            return;

        OrderBean orderBean = list.get(position);


        String orderStatus = "";

        // Only the statuses "0", "1" and "2" pass through. Any other value becomes an empty string
        // that matches no case below, so the status label and button are not touched for it.
        switch (orderBean.getOrderStatus()) {
            case "0":
                orderStatus = "0";
                break;
            case "1":
                orderStatus = "1";
                break;
            case "2":
                orderStatus = "2";
                break;
            default:
                break;
        }

        switch (orderStatus) {

            // Status 0 is waiting for payment: the label gets a fixed color and the button becomes
            // a filled payment button with white text.
            case "0":
                /**
                 * 待付款
                 */

                holder.tv_order_status.setText(MyApplication.getInstance().getString(R.string.wait_payment));
                holder.tv_order_status.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.text_color_temp));
                holder.order_item_buy_button_back.setText(MyApplication.getInstance().getString(R.string.go_payment));
                holder.order_item_buy_button_back.setBackground(MyApplication.getInstance().getResources().getDrawable(R.mipmap.buy_button_back));
                holder.order_item_buy_button_back.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));

                break;

            case "1":
                /**
                 * 交易完成
                 */
                holder.tv_order_status.setText(MyApplication.getInstance().getString(R.string.deal_completed));
                holder.tv_order_status.setTextColor(holder.statusColors);
                holder.order_item_buy_button_back.setText(MyApplication.getInstance().getString(R.string.delete_order));
                holder.order_item_buy_button_back.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.label_bg));
                holder.order_item_buy_button_back.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.color999999));


                break;
            // Status 2 is styled the same as status 1, except that it uses the closed text.
            case "2":

                /**
                 * 关闭
                 */
                holder.tv_order_status.setText(MyApplication.getInstance().getString(R.string.deal_close));
                holder.tv_order_status.setTextColor(holder.statusColors);
                holder.order_item_buy_button_back.setText(MyApplication.getInstance().getString(R.string.delete_order));
                holder.order_item_buy_button_back.setBackground(MyApplication.getInstance().getResources().getDrawable(R.drawable.label_bg));
                holder.order_item_buy_button_back.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.color999999));

                break;

            default:
                break;

        }


        holder.tv_order_number.setText(orderBean.getOrderNumber());
        Glide.with(MyApplication.getInstance()).load(orderBean.getMealIcon()).placeholder(R.mipmap.pur_no_data_head).into(holder.order_item_left_head);
        holder.tv_order_title.setText(orderBean.getMealName());


        // The unit price is the total divided by the quantity, rounded half up to two places.
        // Float.toString keeps the float's short decimal text, so a total of 99.9 and a quantity
        // of 4 give 24.975, which rounds to 24.98. A quantity of 0 makes divide throw
        // ArithmeticException.
        BigDecimal bigDecimal1 = new BigDecimal(Float.toString(orderBean.getTotalMoney()));
        BigDecimal bigDecimal2 = new BigDecimal(Integer.toString(orderBean.getQuantity()));
        double unitPrice = bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();

        // The two NumberUtils results are joined with a dot to form the unit price text.
        holder.tv_order_unit_price.setText(NumberUtils.longToString(unitPrice) + "." + NumberUtils.longSmallToString(unitPrice));


        holder.tv_order_price_number.setText("x" + orderBean.getQuantity());

        holder.tv_number.setText(MyApplication.getInstance().getString(R.string.order_number) + orderBean.getQuantity());
        // The total is printed straight from the float, so it is not rounded the way the unit
        // price is.
        holder.total_price.setText(orderBean.getTotalMoney() + "");


        // Row taps reach shortClick only when ClickUtil.isFastClick() returns true, with the
        // position captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastClick()) {
                    shortClick.onItemClick(v, position);
                }
            }
        });


        // Every tap on this button goes to buyNowClick with the position, the total as text and
        // the order number, whether the button reads as pay or as delete.
        holder.order_item_buy_button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastClick()) {
                    buyNowClick.onItemClick(v, position, orderBean.getTotalMoney() + "",orderBean.getOrderNumber());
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

    public void serOnItemBuyNowClickListener(RecycleClick.OrderBuyNowClick buyNowClick) {
        this.buyNowClick = buyNowClick;
    }

    public void setOnItemDeleteClickListener(RecycleClick.OrderDeleteClick deleteClick){

        this.deleteClick = deleteClick;

    }


    /**
     * Looks up each row view once, when the holder is created, so binds reuse the references.
     */
    static class OrderHolder extends RecyclerView.ViewHolder {

        TextView tv_total, tv_order_number, tv_order_status, tv_order_title, tv_order_unit_price, tv_order_price_number, tv_number, total_price, order_item_buy_button_back;
        ImageView order_item_left_head;
        ColorStateList statusColors;


        OrderHolder(@NonNull View itemView) {
            super(itemView);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_order_number = itemView.findViewById(R.id.tv_order_number);
            tv_order_status = itemView.findViewById(R.id.tv_order_status);
            // The label's text colors from the layout are captured here, before any bind recolors
            // it, so that statuses 1 and 2 can restore them on a holder that was styled for status
            // 0.
            statusColors = tv_order_status.getTextColors();
            tv_order_title = itemView.findViewById(R.id.tv_order_title);
            order_item_left_head = itemView.findViewById(R.id.order_item_left_head);
            tv_order_unit_price = itemView.findViewById(R.id.tv_order_unit_price);
            tv_order_price_number = itemView.findViewById(R.id.tv_order_price_number);
            tv_number = itemView.findViewById(R.id.tv_number);
            total_price = itemView.findViewById(R.id.total_price);
            order_item_buy_button_back = itemView.findViewById(R.id.order_item_buy_button_back);
        }
    }
}
