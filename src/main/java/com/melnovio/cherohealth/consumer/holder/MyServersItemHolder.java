/*
 * Caches the views of one row in a server list and decides once, when the holder is built, whether
 * the row's failure marker is shown. The adapter passes isFailurePage when it creates the holder,
 * so that visibility stays with the holder each time it is recycled and rebound. Clicks that reach
 * onClick are passed on to the ShortClick callback together with this holder's position.
 */
package com.melnovio.cherohealth.consumer.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovio.cherohealth.consumer.R;

public class MyServersItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
     public ImageView head;
     public TextView title;
     public TextView subtitle;
     public TextView delay_time;

     public LinearLayout page_lay;
     public ImageView failure;

     private RecycleClick.ShortClick shortClick;
    public MyServersItemHolder(@NonNull View itemView, RecycleClick.ShortClick shortClick, boolean isFailurePage) {
        super(itemView);
        head=itemView.findViewById(R.id.my_servers_item_left_head);
        title=itemView.findViewById(R.id.my_servers_item_right_title);
        subtitle=itemView.findViewById(R.id.my_servers_item_right_sub_title);
        delay_time=itemView.findViewById(R.id.my_servers_item_days_delay);
        failure=itemView.findViewById(R.id.failure_servers_item_page_status);
        page_lay=itemView.findViewById(R.id.my_servers_item_page_all_total);
        // The marker is set to GONE rather than INVISIBLE, so on non-failure pages it takes no
        // layout space.
        if (isFailurePage){
            failure.setVisibility(View.VISIBLE);
        }else {
            failure.setVisibility(View.GONE);
        }
        this.shortClick = shortClick;
    }

    @Override
    public void onClick(View v) {
        // With a null callback a click does nothing instead of throwing.
        if (shortClick!=null){
            shortClick.onItemClick(v,getPosition());
        }
    }
}
