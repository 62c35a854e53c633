/*
 * Binds HistoryDiseaseVo items into rows of a BaseQuickAdapter layout, showing the time as
 * HH:mm:ss and the diseases one per line.
 */
package com.melnovio.cherohealth.consumer.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.HistoryDiseaseVo;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.List;

public class HistoryDiseaseAdapter extends BaseQuickAdapter<HistoryDiseaseVo, BaseViewHolder> {
    public HistoryDiseaseAdapter(int layoutResId, @Nullable List<HistoryDiseaseVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryDiseaseVo item) {
        // Hides the divider only on the last row, by comparing the adapter position with the item
        // count.
        if(helper.getAdapterPosition() == getItemCount()-1){
            helper.setGone(R.id.devide_line,false);
        }else{
            helper.setGone(R.id.devide_line,true);
        }
        helper.setText(R.id.tv_time, TimeUtil.getTime(item.getTime(),"HH:mm:ss"));
        // Commas become line breaks, so "a,b" shows as two lines.
        helper.setText(R.id.tv_disease, item.getDiseaseStr().replaceAll(",","\n"));


    }
}
