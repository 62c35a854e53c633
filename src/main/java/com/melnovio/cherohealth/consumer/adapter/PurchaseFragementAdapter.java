/*
 * Shows purchasable packages in a RecyclerView, one row per PurchasePackgeDetailBean, with an
 * icon, a name, a type or count text, a price, a struck-through original price and a quantity
 * stepper. The list is held by reference and replaced through the constructor or setDataList. Both
 * listeners are handed to each holder when it is created, so they must be set before the first
 * rows are built; shortClick is also called directly from the row tap handler. Each bind
 * recomputes the prices and reattaches the stepper and tap handlers with that row's bean and
 * price.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;
import com.melnovio.cherohealth.consumer.holder.PurchaseFragHolder;
import com.melnovio.cherohealth.consumer.holder.RecycleClick;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.NumberUtils;

import java.util.List;

public class PurchaseFragementAdapter extends RecyclerView.Adapter<PurchaseFragHolder> {

    private RecycleClick.BuyNowClick buyNowClick;
    private RecycleClick.ShortClick shortClick;
    /**
     * This is the caller's list itself, not a copy.
     */
    private List<PurchasePackgeDetailBean> list;


    public PurchaseFragementAdapter(List<PurchasePackgeDetailBean> purchasePackgeBean) {

        /**
         * 重置数据
         */
        if (null != list && list.size() > 0) {
            list.clear();
        }
        this.list = purchasePackgeBean;
    }


    /**
     * Replaces the list without notifying the RecyclerView, so the caller must trigger the
     * refresh.
     */
    public void setDataList(List<PurchasePackgeDetailBean> purchasePackgeBean) {

        /**
         * 重置数据
         */
        if (null != list && list.size() > 0) {
            list.clear();
        }
        this.list = purchasePackgeBean;

    }

    @NonNull
    @Override
    public PurchaseFragHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_fragement_layout, parent, false);
        // The holder receives the listeners as they are at creation time, so a listener set later
        // does not reach holders that are already built.
        return new PurchaseFragHolder(view, buyNowClick, shortClick);
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseFragHolder holder, final int position) {


        if (position >= list.size() || list.size() < 1)
            return;

        final PurchasePackgeDetailBean bean = list.get(position);

        Glide.with(MyApplication.getInstance()).load(bean.getMealIcon()).placeholder(R.mipmap.pur_no_data_head).into(holder.head);

        holder.title.setText(bean.getMealName());


        // Rows with no detail entries, or with a null first entry, get only the icon and title: no
        // type text, prices or tap handlers.
        if (bean != null && bean.getDetail() != null && bean.getDetail().size() >= 1 && bean.getDetail().get(0) != null) {


            // A single package shows ordinary or expert from the first detail's doctor position (1
            // means ordinary) and hides the count text. Other packages hide the type and show the
            // counts.
            if (bean.getMealType() == 0 && bean.getPackageType() == 0) {
                //单诊方
                holder.servers_type.setVisibility(View.VISIBLE);
                if (bean.getDetail().get(0).getDoctorPosition() == 1) {

                    holder.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_ordinary));
                } else {

                    holder.servers_type.setText(MyApplication.getInstance().getString(R.string.mine_service_experts));
                }
                holder.subtitle.setVisibility(View.GONE);

            } else {
                //组合包

                holder.subtitle.setVisibility(View.VISIBLE);
                holder.servers_type.setVisibility(View.GONE);

                //计算专家/普通诊断次数
                int experts = 0, ordinary = 0;
                int size = bean.getDetail().size();
                // Each matching entry replaces the count, so the last entry for each doctor
                // position decides. For example, entries (position 1, 2 times) then (position 1, 5
                // times) give ordinary 5.
                for (int i = 0; i < size; i++) {
                    if (bean.getDetail().get(i).getDoctorPosition() == 1) {

                        //普通医生
                        ordinary = bean.getDetail().get(i).getDiagnosisTimes();
                    } else {
                        experts = bean.getDetail().get(i).getDiagnosisTimes();
                    }
                }


                String totalStr = "";
                // When only one kind has times, that kind gets its own string. Otherwise,
                // including when both are zero, both counts fill the total string.
                if (experts > 0 && ordinary == 0) {
                    totalStr = String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_times_experts), experts + "");
                } else if (experts == 0 && ordinary > 0) {
                    totalStr = String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_times_ordinary), ordinary + "");
                } else {
                    totalStr = String.format(MyApplication.getInstance().getString(R.string.mine_service_detail_times_total), experts + "", ordinary + "");
                }

                holder.subtitle.setText(totalStr);


            }


            final double price = bean.getTotalMoney();

            // A total money of 0 means no discount: the original cost is used as both the shown
            // price and the total, and the struck-through old price is hidden. Otherwise the
            // discounted total is shown and the original cost appears struck through.
            if (price == 0) {

                /**
                 * 没有折扣
                 */
                holder.real_price.setText(NumberUtils.longToString(bean.getOriginalCost()));
                holder.real_price_zor.setText("." + NumberUtils.longSmallToString(bean.getOriginalCost()));
                holder.old_price.setVisibility(View.GONE);


                holder.total_price.setText(NumberUtils.longToString(bean.getOriginalCost()));
                holder.total_price_zor.setText("." + NumberUtils.longSmallToString(bean.getOriginalCost()));

            } else {

                /**
                 *有折扣
                 */

                holder.real_price.setText(NumberUtils.longToString(bean.getTotalMoney()));
                holder.real_price_zor.setText("." + NumberUtils.longSmallToString(bean.getTotalMoney()));

                holder.total_price.setText(NumberUtils.longToString(bean.getTotalMoney()));
                holder.total_price_zor.setText("." + NumberUtils.longSmallToString(bean.getTotalMoney()));

                holder.old_price.setVisibility(View.VISIBLE);


            }


            // The old price text and the strike flag are set on every bind, even when the view is
            // hidden. OR-ing the flag keeps any other paint flags already set.
            holder.old_price.setText("¥ " + NumberUtils.longToString(bean.getOriginalCost()) + "." + NumberUtils.longSmallToString(bean.getOriginalCost()));
            holder.old_price.setPaintFlags(holder.old_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            holder.left_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The stepper keeps its quantity only in the times text, so the quantity is
                    // parsed back from it on each tap. A value below 2 makes the tap do nothing,
                    // so the quantity never drops below 1.
                    int n = Integer.parseInt(holder.times.getText().toString());
                    if (n < 2)
                        return;
                    n = n - 1;
                    holder.times.setText(n + "");

                    // The total is the unit price times the quantity, using the original cost when
                    // there is no discount. For example, a price of 12.5 and an n of 3 pass 37.5
                    // to the helpers.
                    if (price == 0) {
                        holder.total_price.setText(NumberUtils.longToString(bean.getOriginalCost() * n));
                        holder.total_price_zor.setText("." + NumberUtils.longSmallToString(bean.getOriginalCost() * n));

                    } else {
                        holder.total_price.setText(NumberUtils.longToString(price * n));
                        holder.total_price_zor.setText("." + NumberUtils.longSmallToString(price * n));
                    }
                }
            });


            // Adds one to the quantity and recomputes the total the same way as the minus button.
            holder.right_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    int n = Integer.parseInt(holder.times.getText().toString());
                    n += 1;
                    holder.times.setText(n + "");

                    if (price == 0) {


                        holder.total_price.setText(NumberUtils.longToString(bean.getOriginalCost() * n));
                        holder.total_price_zor.setText("." + NumberUtils.longSmallToString(bean.getOriginalCost() * n));
                    } else {


                        holder.total_price.setText(NumberUtils.longToString(price * n));
                        holder.total_price_zor.setText("." + NumberUtils.longSmallToString(price * n));
                    }
                }
            });

            // Row taps reach shortClick only when ClickUtil.isFastClick() returns true, with the
            // position captured at this bind.
            holder.page_lay.setOnClickListener(new View.OnClickListener() {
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
    public int getItemCount() {
        return list.size();
    }


    public void setOnItemClickListener(RecycleClick.ShortClick shortClick) {
        this.shortClick = shortClick;
    }

    public void serOnItemBuyNowClickListener(RecycleClick.BuyNowClick buyNowClick) {
        this.buyNowClick = buyNowClick;
    }

}
