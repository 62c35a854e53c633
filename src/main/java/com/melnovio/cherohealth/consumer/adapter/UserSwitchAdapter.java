/*
 * Shows MainRoleBean rows with a circular avatar and a nickname, and colours the nickname of the
 * member whose user info id equals the one set through setUserInfoId. Gender 0, 1 and other values
 * pick the girl, man and generic default heads.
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

public class UserSwitchAdapter  extends BaseQuickAdapter<MainRoleBean, BaseViewHolder> {
    private String userInfoId;

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;

    public UserSwitchAdapter(int layoutResId, @Nullable List<MainRoleBean> data, String title) {
        super(layoutResId, data);
        this.title = title;
    }
    /**
     * Only rows bound after this call use the new id, so rows already on screen need a refresh to
     * change colour.
     */
    public void setUserInfoId(String userInfoId){
        this.userInfoId = userInfoId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MainRoleBean bean) {
        if(bean != null) {
            if (bean.getGender() == 0) {
                GlideUtils.LoadCircleImage(mContext, bean.getAvatar(),
                        (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_head),
                        R.mipmap.default_my_doctor_girl_head_add);
            } else if (bean.getGender() == 1) {
                GlideUtils.LoadCircleImage(mContext, bean.getAvatar(),
                        (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_head),
                        R.mipmap.default_my_doctor_man_head_add);
            } else {
                GlideUtils.LoadCircleImage(mContext, bean.getAvatar(),
                        (ImageView) baseViewHolder.itemView.findViewById(R.id.iv_head),
                        R.mipmap.user_info_head_default);
            }
            baseViewHolder.setText(R.id.tv_name, bean.getNickname());
            // getUserInfoId is called on the bean, so each bean must carry a non-null id; when the
            // stored userInfoId is null no row matches and every nickname stays black.
            if(bean.getUserInfoId().equals(userInfoId)){
                baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#ff7566"));
            }else{
                baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#000000"));
            }
        }
    }
}
