/*
 * Pops up a list of strings beside an anchor view, a third of the screen width wide and 210 dp
 * tall, and shows the host activity's mask_view while it is open. The constructor inflates the
 * layout and configures the window. setData then builds the adapter, and it must run before
 * setItemOnclickListener, which passes the listener to that adapter. showPopupWindow toggles the
 * window: it shows it when hidden and dismisses it when shown, and the dismiss listener hides the
 * mask again.
 */
package com.melnovio.cherohealth.consumer.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.adapter.CaijiAdapter;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;

import java.util.List;

public class CaijiPop extends PopupWindow {
    

    private View conentView;
    private RecyclerView dataLv;
    private Activity context;
    private CaijiAdapter adapter;

    public CaijiPop(Activity context) {
        super(context);
        this.context = context;
        initPopupWindow();
    }

    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.caiji_pop, null);
        // The display width feeds the popup width below.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w / 3);
        // 设置弹出窗体的高
        this.setHeight(DensityUtils.dp2px(context, 210));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Being focusable and outside-touchable lets a tap outside the window close it, which
        // fires the dismiss listener below.
        setOutsideTouchable(true);
        this.update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreviewLeft);
        findViews();
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The mask is looked up in the host activity's layout each time, and activities
                // without one are skipped.
                if(context.findViewById(R.id.mask_view) != null){
                    context.findViewById(R.id.mask_view).setVisibility(View.GONE);
                }
            
            }
        });

    }

  
    private void findViews() {
        dataLv = (RecyclerView) conentView.findViewById(R.id.lv_time);
    }

    /**
     * Each call replaces the adapter, so a listener set earlier through setItemOnclickListener
     * stays on the old adapter and must be set again.
     */
    public void setData(List<String> strings) {
        adapter = new CaijiAdapter(R.layout.item_caiji_pop, strings);
        dataLv.setLayoutManager(new LinearLayoutManager(context));
        dataLv.setAdapter(adapter);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            if(context.findViewById(R.id.mask_view) != null){
                context.findViewById(R.id.mask_view).setVisibility(View.VISIBLE);
            }
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            // The popup's right edge meets the anchor's left edge: with the anchor at x=500 and a
            // 360-pixel-wide popup, it opens at x=140, level with the anchor's top.
            this.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - getWidth(),
                    location[1]);
        } else {
            this.dismiss();
        }
    }

    /**
     * adapter is null until setData has run.
     */
    public void setItemOnclickListener(BaseQuickAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }


}
