/*
 * Lists prompt options by name with a select or unselect icon taken from
 * PromptSelectBean.isSelect.
 */
package com.melnovio.cherohealth.consumer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.PromptSelectBean;

import java.util.List;

public class DialogSettingPromptSelectAdapter extends BaseQuickAdapter<PromptSelectBean, BaseViewHolder> {

    String userInfoId;

    public DialogSettingPromptSelectAdapter(int layoutResId, @Nullable List<PromptSelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromptSelectBean item) {
        // Writes into the same view ids as DialogSettingGainAdapter, item_dlalog_setting_gain and
        // select_gain, so the layout passed in must contain both.
        helper.setText(R.id.item_dlalog_setting_gain, item.getPromptName());

        if (item.isSelect()) {
            helper.setImageResource(R.id.select_gain, R.mipmap.push_user_select);
        } else {
            helper.setImageResource(R.id.select_gain, R.mipmap.push_user_unselect);
        }

    }

}
