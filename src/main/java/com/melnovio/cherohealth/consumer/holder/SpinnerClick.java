/*
 * Callback for a tap on a selection item, giving the tapped view and its position.
 */
package com.melnovio.cherohealth.consumer.holder;

import android.view.View;

/**
 * @describe : 选择点击监听
 */
public interface SpinnerClick {
    interface ShortClick{
        public void onItemClick(View view, int position);
    }
}
