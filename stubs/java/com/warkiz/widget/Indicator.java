/* Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget, not served): only what this app calls. */
package com.warkiz.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The bubble of an IndicatorSeekBar: a view the app supplies, shown above the thumb while the user
 * drags it.
 */
public class Indicator {

    private final IndicatorSeekBar seekBar;
    private View contentView;
    private PopupWindow popup;

    Indicator(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public void setContentView(View view) {
        hide();
        contentView = view;
        popup = null;
    }

    void show() {
        if (contentView == null || seekBar.getWindowToken() == null) {
            return;
        }
        if (popup == null) {
            popup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (!popup.isShowing()) {
            popup.showAsDropDown(seekBar, xOffset(), yOffset());
        } else {
            update();
        }
    }

    void update() {
        if (popup != null && popup.isShowing()) {
            popup.update(seekBar, xOffset(), yOffset(), -1, -1);
        }
    }

    void hide() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    private int xOffset() {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return seekBar.thumbCenterX() - contentView.getMeasuredWidth() / 2;
    }

    private int yOffset() {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return -(seekBar.getHeight() + contentView.getMeasuredHeight());
    }
}
