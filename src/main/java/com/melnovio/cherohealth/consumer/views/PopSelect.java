/*
 * Shows a popup list of MainRoleBean rows below an anchor view, half the screen wide, and passes
 * userInfoId on to its adapter. initPopupWindow inflates popup_select and binds the RecyclerView.
 * setData then sizes the window to the list and creates or refreshes the adapter. setUserInfoId
 * and setItemOnclickListener use that adapter, so they need setData to have run. Dismissing hides
 * the activity's mask_view when it is present.
 */
package com.melnovio.cherohealth.consumer.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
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

public class PopSelect extends PopupWindow {

    private View conentView;

    /**
     * 上下文
     */
    private Activity context;
    /**
     * Used only by findViews inside initPopupWindow, so set it beforehand; a value of 0 or less
     * leaves the layout's background.
     */
    public int backgroundResourceId;


    /**
     * 列表
     */
    private RecyclerView dataLv;

    /**
     * 适配器
     */
    private UserSwitchAdapter adapter;

    public PopSelect(Activity context) {
        super(context);
        this.context = context;
    }

    public void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_select, null);
        context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        setContentView(conentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth(w / 2);


        // This is only an initial height; setData replaces it with a size based on the item count.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(android.R.style.Animation_Dialog);

        findViews();

        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                if (context.findViewById(R.id.mask_view) != null)
                    context.findViewById(R.id.mask_view).setVisibility(View.GONE);

            }
        });

    }

    private void findViews() {
        dataLv = (RecyclerView) conentView.findViewById(R.id.lv_user_list);
        View view = conentView.findViewById(R.id.ll_menu_bg);
        if (backgroundResourceId > 0) {
            view.setBackgroundResource(backgroundResourceId);
        }
    }

    public void setData(List<MainRoleBean> list, String userInfoId) {
        // For up to five rows the height is 20 + 55 dp per row: 3 rows give 185 dp, or 370 px at
        // density 2. Longer lists are capped at 330 dp and scroll.
        if (list.size() <= 5) {
            this.setHeight(px2dip(20+55 * list.size()));
        } else {
            this.setHeight(px2dip(330));
        }
        // The first call passes userInfoId to the constructor; later calls keep the adapter and
        // pass it through setTitle instead.
        if (adapter == null) {
            adapter = new UserSwitchAdapter(R.layout.item_user_choose_pop, list, userInfoId);
            dataLv.setLayoutManager(new LinearLayoutManager(context));
            dataLv.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
            adapter.setTitle(userInfoId);
            adapter.notifyDataSetChanged();
        }

    }

    public void setUserInfoId(String userInfoId) {
        adapter.setUserInfoId(userInfoId);
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * results to the nearest pixel.
     */
    private int px2dip(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Works as a toggle: calling it again while showing dismisses the popup.
        if (!this.isShowing()) {
            // 在锚点视图的下方显示popupwindow
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());
        } else {
            this.dismiss();
        }
    }

    /**
     * 设置选项点击监听
     */
    public void setItemOnclickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // Needs setData to have created adapter first.
        adapter.setOnItemClickListener(listener);
    }
}
