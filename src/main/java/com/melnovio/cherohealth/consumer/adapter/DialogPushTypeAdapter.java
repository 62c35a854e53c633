/*
 * Draws each push-type row with its type name and a selected or unselected icon, using darker text
 * for selected items. The selection comes from SettingPushType.isSelect and is not changed here.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.SettingPushType;

import java.util.List;

public class DialogPushTypeAdapter extends BaseQuickAdapter<SettingPushType, BaseViewHolder> {

    String userInfoId;

    public DialogPushTypeAdapter(int layoutResId, @Nullable List<SettingPushType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingPushType item) {
        helper.setText(R.id.tv_user_belong, item.getTypeName());

        // Both branches set the icon and the color, so a reused row never keeps the other state's
        // look.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.push_user_select);
            helper.setTextColor(R.id.tv_user_belong, Color.parseColor("#333333"));
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.push_user_unselect);
            helper.setTextColor(R.id.tv_user_belong, Color.parseColor("#999999"));
        }

    }

}
