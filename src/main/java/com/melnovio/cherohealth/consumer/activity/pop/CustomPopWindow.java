package com.melnovio.cherohealth.consumer.activity.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出菜单。用 PopupWindowBuilder 设置内容视图后 create()，再 showAsDropDown() 显示在锚点下方：
 * <pre>
 * popWindow = new CustomPopWindow.PopupWindowBuilder(context)
 *         .setView(contentView)
 *         .create()
 *         .showAsDropDown(anchor, 0, -40);
 * </pre>
 * 菜单按内容大小显示，点外面或返回键关闭，可以反复显示。
 */
public class CustomPopWindow {

    private View mContentView;
    private PopupWindow mPopupWindow;

    private CustomPopWindow() {
    }

    /**
     * Builds the PopupWindow around the content view: wrap-content size, focusable, and closed by
     * a touch outside (which needs a background).
     */
    private CustomPopWindow build() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * Shows the menu below anchor, moved by xOff and yOff pixels, and returns this window so a
     * builder chain can end here.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    /**
     * Closes the menu when it shows; it can be shown again later.
     */
    public void dissmiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    public static class PopupWindowBuilder {
        private final CustomPopWindow mCustomPopWindow;

        /**
         * The context is the caller's screen; the content view already belongs to it.
         */
        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow();
        }

        /**
         * The menu's content, inflated by the caller, which also wires its clicks.
         */
        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        public CustomPopWindow create() {
            return mCustomPopWindow.build();
        }
    }
}
