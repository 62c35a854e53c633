/*
 * Shows a popup list of PopupMenuItem rows just below an anchor view. initPopupWindow inflates
 * popup_menu, sizes the window from the screen and binds the RecyclerView, so it must run before
 * setData. setData creates the adapter on its first call, and setItemOnclickListener needs that
 * adapter to exist. Dismissing the popup hides the host activity's mask_view when the activity has
 * one.
 */
package com.melnovio.cherohealth.consumer.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.PopupMenuAdapter;
import com.melnovio.cherohealth.consumer.bean.PopupMenuItem;

import java.util.List;

public class PopMenu extends PopupWindow {

    private View conentView;

    /**
     * 上下文
     */
    private Activity context;
    /**
     * Read only by findViews during initPopupWindow, so it must be set before that call; a value
     * of 0 or less keeps the layout's own background.
     */
    public int backgroundResourceId;


    /**
     * 列表
     */
    private RecyclerView dataLv;

    /**
     * 适配器
     */
    private PopupMenuAdapter adapter;

    public PopMenu(Activity context) {
        super(context);
        this.context = context;
    }

    public void initPopupWindow(int len) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popup_menu, null);

        // On a 1080 px wide screen the width set below is (int)(1080 / 2.3) = 469 px.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置PopupWindow的View
        setContentView(conentView);
        // 设置PopupWindow弹出窗体的宽
        this.setWidth((int) (w / 2.3));

        // len only picks between two heights: 0 gives screen height / 10.5 (182 px on a 1920 px
        // screen), and any other value gives / 6.5 (295 px).
        if (len == 0) {
            this.setHeight((int) (h / 10.5));
        } else {
            this.setHeight((int) (h / 6.5));
        }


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
                // mask_view is looked up in the activity on every dismiss and hidden only if the
                // current layout contains it.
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

    public void setData(List<PopupMenuItem> list) {
        // The first call sets up a vertical LinearLayoutManager and the adapter; later calls keep
        // both and swap in the new list.
        if (adapter == null) {
            adapter = new PopupMenuAdapter(R.layout.item_menu_pop, list);
            dataLv.setLayoutManager(new LinearLayoutManager(context));
            dataLv.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }

    }


    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Works as a toggle: calling it while the popup is showing closes it instead.
        if (!this.isShowing()) {
            // 在锚点视图的下方显示popupwindow
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // Screen coordinates put the popup's top-left corner at the anchor's left edge,
            // directly below its bottom.
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());
        } else {
            this.dismiss();
        }
    }

    /**
     * 设置选项点击监听
     */
    public void setItemOnclickListener(BaseQuickAdapter.OnItemClickListener listener) {
        // Requires setData to have run first, since adapter is created there.
        adapter.setOnItemClickListener(listener);
    }
}
