/*
 * Generic list item tap callback that gives the tapped view and its position.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import android.view.View;

public interface OnRecyclerviewItemClickListener {
    void onItemClickListener(View view, int position);
}
