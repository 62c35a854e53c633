/*
 * Groups the callbacks that list rows use to report taps. Each gives the tapped view, the row
 * position and any values that row's action needs.
 */
package com.melnovio.cherohealth.consumer.holder;

import android.view.View;

/**
 * @describe : 点击监听
 */
public interface RecycleClick {
    interface OrderBuyNowClick{
        public void onItemClick(View view, int position,String product_name,String total_price);
    }
    interface OrderDeleteClick{
        public void onItemClick(View view, int position,String order_num);
    }

    interface BuyNowClick{
        public void onItemClick(View view, int position,String total_price,int times);
    }
    interface ShortClick{
        public void onItemClick(View view, int position);
    }
}
