/*
 * Binds popup menu items through BaseQuickAdapter, which inflates the layout passed to the
 * constructor and calls convert for each row. convert puts the item's image and title into iv_head
 * and tv_name, and skips a null item.
 */
package com.melnovio.cherohealth.consumer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.PopupMenuItem;

import java.util.List;

public class PopupMenuAdapter extends BaseQuickAdapter<PopupMenuItem, BaseViewHolder> {

    public PopupMenuAdapter(int layoutResId, List<PopupMenuItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopupMenuItem item) {
        if (item == null) {
            return;
        }
        helper.setImageResource(R.id.iv_head, item.imageId);
        helper.setText(R.id.tv_name, item.title);

    }
}
