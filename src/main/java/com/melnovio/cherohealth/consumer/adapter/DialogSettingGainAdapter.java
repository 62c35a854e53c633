/*
 * Lists gain choices as text with an mm/mV suffix next to a select or unselect icon, reading the
 * choice from GainBean.isSelect.
 */
package com.melnovio.cherohealth.consumer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.GainBean;

import java.util.List;

public class DialogSettingGainAdapter extends BaseQuickAdapter<GainBean, BaseViewHolder> {

    String userInfoId;

    public DialogSettingGainAdapter(int layoutResId, @Nullable List<GainBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GainBean item) {
        // The value's string form is joined to "mm/mV" with no space, e.g. a gain shown as 10
        // becomes 10mm/mV.
        helper.setText(R.id.item_dlalog_setting_gain, item.getGain() + "mm/mV");

        if (item.isSelect()) {
            helper.setImageResource(R.id.select_gain, R.mipmap.push_user_select);
        } else {
            helper.setImageResource(R.id.select_gain, R.mipmap.push_user_unselect);
        }

    }

}
