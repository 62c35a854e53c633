/*
 * Draws MainRoleBean rows for a BaseQuickAdapter list: a check mark, a text colour and a
 * background that reflect isSelect(), a circular avatar whose default image depends on gender, and
 * the nickname.
 */
package com.melnovio.cherohealth.consumer.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public class UserSelectAdapter extends BaseQuickAdapter<MainRoleBean, BaseViewHolder> {

    public UserSelectAdapter(int layoutResId, @Nullable List<MainRoleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MainRoleBean mainRoleBean) {
        // Both branches set the check mark, text colour and background, so a reused row never
        // keeps the look of a previously bound member; the mark goes through setGone when selected
        // and through setVisible(false) otherwise.
        if(mainRoleBean.isSelect()){
            baseViewHolder.setGone(R.id.iv_ok, true);
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#222222"));
            baseViewHolder.setBackgroundRes(R.id.rl_recycel, R.drawable.select_bg_red);
        }else{
            baseViewHolder.setVisible(R.id.iv_ok, false);
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            baseViewHolder.setBackgroundRes(R.id.rl_recycel, R.drawable.select_bg_white);
        }

        // mContext is the context held by BaseQuickAdapter; gender 0 picks the girl default head,
        // 1 the man one, and any other value the generic head.
        if (mainRoleBean.getGender() == 0) {
            GlideUtils.LoadCircleImage(mContext,mainRoleBean.getAvatar(),
                    (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_icon),
                    R.mipmap.default_my_doctor_girl_head_add);
        } else if (mainRoleBean.getGender() == 1) {
            GlideUtils.LoadCircleImage(mContext,mainRoleBean.getAvatar(),
                    (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_icon),
                    R.mipmap.default_my_doctor_man_head_add);
        } else {
            GlideUtils.LoadCircleImage(mContext,mainRoleBean.getAvatar(),
                    (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_icon),
                    R.mipmap.user_info_head_default);
        }

        baseViewHolder.setText(R.id.tv_name, mainRoleBean.getNickname());
    }
}
