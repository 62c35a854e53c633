/*
 * A plain view cache for one row of a purchase list. It looks up the image, type, time, organ name
 * and two price texts once, so the adapter can fill them on each bind without calling findViewById
 * again. It sets up no click handling, so taps on these rows reach nothing through this holder.
 */
package com.melnovio.cherohealth.consumer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;

public class PurchaseMoreHolder extends RecyclerView.ViewHolder{
    public ImageView head;
    public TextView servers_type;
    public TextView server_time;
    public TextView server_organ;
    public TextView real_price;
    public TextView real_price_zor;
    public PurchaseMoreHolder(@NonNull View itemView) {
        super(itemView);
        head=itemView.findViewById(R.id.pur_more_item_left_head);
        servers_type=itemView.findViewById(R.id.pur_more_item_servers_type);
        server_time=itemView.findViewById(R.id.pur_more_item_servers_times);
        server_organ=itemView.findViewById(R.id.pur_more_item_servers_organ_name);
        real_price=itemView.findViewById(R.id.pur_more_item_low_bottom_price_number);
        real_price_zor=itemView.findViewById(R.id.pur_more_item_low_bottom_price_number_zor);
    }
}
