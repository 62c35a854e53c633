/*
 * Binds DiseaseBean items into BaseQuickAdapter rows that show the disease name and a selected or
 * unselected icon chosen from isSelect().
 */
package com.melnovio.cherohealth.consumer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.DiseaseBean;

import java.util.List;

public class WarningTypeAdapte extends BaseQuickAdapter<DiseaseBean,BaseViewHolder> {

    public WarningTypeAdapte(int layoutResId, @Nullable List<DiseaseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseBean item) {
        helper.setText(R.id.warning_type_title, item.getDiseaseName());
        // Both branches set the icon, so a reused row always reflects its current item's state.
        if (item.isSelect()) {
            helper.setImageResource(R.id.warning_type_img,R.mipmap.warning_type_select);
        } else {
            helper.setImageResource(R.id.warning_type_img,R.mipmap.warning_type_unselect);
        }
    }
}
