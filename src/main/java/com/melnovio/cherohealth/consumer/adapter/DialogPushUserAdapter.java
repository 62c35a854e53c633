/*
 * Draws each user row in a push-recipient dialog with the nickname, a selection icon with matching
 * text color, and a round avatar from the bean's URL. The selection comes from
 * MainRoleBean.isSelect and is not changed here.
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

public class DialogPushUserAdapter extends BaseQuickAdapter<MainRoleBean, BaseViewHolder> {

    String userInfoId;

    public DialogPushUserAdapter(int layoutResId, @Nullable List<MainRoleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainRoleBean item) {
        helper.setText(R.id.tv_user_belong, item.getNickname());

        // Selected rows get the select icon and #333333 text, others the unselect icon and #999999
        // text. Both branches set both values, so reused rows are reset.
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_select, R.mipmap.push_user_select);
            helper.setTextColor(R.id.tv_user_belong, Color.parseColor("#333333"));
        } else {
            helper.setImageResource(R.id.iv_select, R.mipmap.push_user_unselect);
            helper.setTextColor(R.id.tv_user_belong, Color.parseColor("#999999"));
        }

        // The fallback image passed to GlideUtils depends on gender: 0 uses the girl head
        // resource, 1 the man head, and any other value the generic user head.
        if (item.getGender() == 0) {
            GlideUtils.LoadCircleImage(mContext, item.getAvatar(), (ImageView) helper.itemView.findViewById(R.id.tv_user_img), R.mipmap.default_my_doctor_girl_head_add);
        } else if (item.getGender() == 1) {
            GlideUtils.LoadCircleImage(mContext, item.getAvatar(), (ImageView) helper.itemView.findViewById(R.id.tv_user_img), R.mipmap.default_my_doctor_man_head_add);
        } else {
            GlideUtils.LoadCircleImage(mContext, item.getAvatar(), (ImageView) helper.itemView.findViewById(R.id.tv_user_img), R.mipmap.user_info_head_default);
        }

    }

}
