/*
 * Shows a user list in a drop-down popup half the screen wide. The constructor inflates
 * popup_choose_user, sets size, a transparent background and the dialog animation, and on dismiss
 * hides the host activity's mask_view. setData sizes the height from the item count and creates
 * the RecyclerView adapter on its first call, later only replacing its data and selected id.
 * setUserInfoId and setItemOnclickListener use that adapter, so setData must come first;
 * showPopupWindow toggles the popup below an anchor view.
 */
package com.melnovio.cherohealth.consumer.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.UserSwitchAdapter;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public class SwitchUserPop extends PopupWindow {
    private View conentView;
    private RecyclerView dataLv;
    private UserSwitchAdapter adapter;
    private Activity context;

    public SwitchUserPop(Activity context) {
        super(context);
        this.context = context;
        initPopupWindow();
    }

    //初始化
    private void initPopupWindow() {
        //获取弹出框布局
        conentView = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_choose_user, null);
        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
//设置弹出框布局
        this.setContentView(conentView);
//设置弹出框窗口大小
        this.setWidth(width / 2);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
//设置弹出框可触发
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
//背景色，这里设置透明
        this.setBackgroundDrawable(new ColorDrawable(0));
//动画效果
        this.setAnimationStyle(android.R.style.Animation_Dialog);
//初始化组件
        findViews();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The mask view is looked up in the activity each time and may be absent, so it is
                // checked before hiding.
                if (context.findViewById(R.id.mask_view) != null) {
                    context.findViewById(R.id.mask_view).setVisibility(View.GONE);
                }
            }
        });
    }

    private void findViews() {
        dataLv = (RecyclerView) conentView.findViewById(R.id.lv_user_list);
    }

    public void setData(List<MainRoleBean> data, String userId) {
        // Up to five rows get 50 units each plus 20, more rows a fixed 333, each scaled by
        // density; e.g. 3 rows at density 3 give 170, then 510, and 8 rows give 999.
        if (data.size() <= 5) {
            this.setHeight(px2dip(data.size() * 50 + 20));
        } else {
            this.setHeight(px2dip(333));
        }
        this.update();
        // The adapter and layout manager are created once; later calls refresh the same adapter.
        if (adapter == null) {
            adapter = new UserSwitchAdapter(R.layout.item_user_choose_pop, data, userId);
            dataLv.setLayoutManager(new LinearLayoutManager(context));
            dataLv.setAdapter(adapter);
        } else {
            adapter.setNewData(data);
            adapter.setTitle(userId);
            adapter.notifyDataSetChanged();
        }
    }

    public void setUserInfoId(String userId) {
        adapter.setUserInfoId(userId);
    }

    private int px2dip(float px) {
        // Multiplies by display density and adds 0.5 so the int cast rounds to nearest.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px * scale + 0.5f);
    }

    /**
     * dp转px
     */
    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The x offset centers the popup under the anchor, e.g. an anchor 300 wide and a popup
            // 540 wide give -120; a call while showing dismisses instead.
            this.showAsDropDown(parent, (parent.getWidth() - this.getWidth()) / 2, 0);
        } else {
            this.dismiss();
        }
    }

    public void setItemOnclickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }
}
