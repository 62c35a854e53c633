/*
 * Holds the views of one purchasable item row and turns taps on them into RecycleClick callbacks.
 * The minus and plus icons share this holder's onClick, which reports the tapped view and the row
 * position through ShortClick. The buy button has its own listener, which reads the row's texts at
 * tap time and sends them through BuyNowClick. Whatever was last written into the price and count
 * views is therefore what gets reported.
 */
package com.melnovio.cherohealth.consumer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;

public class PurchaseFragHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView head;
    public TextView title;
    public TextView subtitle;
    public TextView servers_type;

    public TextView real_price;
    public TextView real_price_zor;
    public TextView old_price;

    public TextView total_price;
    public TextView total_price_zor;
    public ImageView left_plus;
    public TextView times;
    public ImageView right_add;

    public TextView buy_now;
    public LinearLayout page_lay;

    private RecycleClick.BuyNowClick buyNowClick;
    private RecycleClick.ShortClick shortClick;

    public PurchaseFragHolder(@NonNull View itemView, RecycleClick.BuyNowClick buynow, RecycleClick.ShortClick shortClick) {
        super(itemView);
        head=itemView.findViewById(R.id.pur_frag_item_left_head);
        title=itemView.findViewById(R.id.pur_frag_item_right_title);
        subtitle=itemView.findViewById(R.id.pur_frag_item_right_sub_title);
        servers_type=itemView.findViewById(R.id.pur_frag_item_right_servers_type);

        real_price=itemView.findViewById(R.id.pur_frag_item_right_bottom_price_number);
        real_price_zor=itemView.findViewById(R.id.pur_frag_item_right_bottom_price_number_zor);
        old_price=itemView.findViewById(R.id.pur_frag_item_right_bottom_price_number_del);

        total_price=itemView.findViewById(R.id.pur_frag_item_low_bottom_price_number);
        total_price_zor=itemView.findViewById(R.id.pur_frag_item_low_bottom_price_number_zor);
        left_plus=itemView.findViewById(R.id.pur_frag_item_low_del_pur_left_number);
        times=itemView.findViewById(R.id.pur_frag_item_low_middle_number);
        right_add=itemView.findViewById(R.id.pur_frag_item_low_add_pur_right_number);

        buy_now=itemView.findViewById(R.id.pur_frag_item_low_buy_button_back);
        page_lay=itemView.findViewById(R.id.purchase_fragement_page_all_total);

        this.buyNowClick = buynow;
        this.shortClick = shortClick;

        // Both quantity icons use the same handler, so the ShortClick receiver must compare the
        // view it gets, for example by its id, to know which icon was pressed.
        left_plus.setOnClickListener(this);
        right_add.setOnClickListener(this);
        buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (buynow != null) {
                    // The price is the two price texts joined with no separator, so "12" and ".50"
                    // give "12.50". The count is parsed from the times view, so "3" gives 3, while
                    // an empty or non-numeric text throws NumberFormatException on the tap.
                    buynow.onItemClick(view,getPosition(),total_price.getText().toString() + total_price_zor.getText().toString(),Integer.parseInt(times.getText().toString()));

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (shortClick != null) {
            shortClick.onItemClick(v, getPosition());
        }
    }
}
