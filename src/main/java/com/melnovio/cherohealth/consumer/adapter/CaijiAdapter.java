/*
 * Shows each string of the list as the text of one row, using the layout id the caller gives.
 */
package com.melnovio.cherohealth.consumer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;

import java.util.List;

/**
 * Rows of CaijiPop: one line of text per string.
 */
public class CaijiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CaijiAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout passed to the constructor must contain tv_caiji_item.
        helper.setText(R.id.tv_caiji_item, item);
    }
}
