/*
 * Presents the wifi_monitor_dialog layout, which closes from either the cancel text or the cancel
 * icon. It exposes two click hooks, one on a set-up text and one on a remind text. setTv_remind
 * swaps the icon to the left of the remind text between two images, using the context kept from
 * the constructor. Every setter uses views bound in findViews, so that step must have run first.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;

public class WifiMonitorDialog extends BaseDialog {
    Context context;
    private TextView tv_content;
    private TextView tv_set_up;
    private TextView tv_remind;

    public WifiMonitorDialog(Context context, int setTime) {
        super(context, R.style.dim_dialog);
        this.context=context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wifi_monitor_dialog;
    }

    public void setContent() {
    }

    @Override
    protected void setWindowParam() {
    }


    @Override
    protected void findViews() {
        // The two cancel views stay local because they need nothing beyond their dismiss handlers.
        TextView tv_cancel=findViewById(R.id.tv_cancel);
        ImageView iv_cancel=findViewById(R.id.iv_cancel);
        tv_content=findViewById(R.id.common_title);
        tv_set_up=findViewById(R.id.tv_set_up);
        tv_remind=findViewById(R.id.tv_remind);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }

    public  void setOnremind(View.OnClickListener listener){
        tv_remind.setOnClickListener(listener);
    }
    public void setOnSetup( View.OnClickListener listener){
        tv_set_up.setOnClickListener(listener);
    }
    /**
     * true shows select_no_remind and false shows select_remind. setBounds to the minimum size is
     * needed because setCompoundDrawables draws with the drawable's own bounds, which start empty,
     * so without it no icon would appear.
     */
    public  void setTv_remind(boolean isSelect){
        if (isSelect) {
            Drawable drawable= context.getResources().getDrawable(R.mipmap.select_no_remind);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_remind.setCompoundDrawables(drawable,null,null,null);
        }else {
            Drawable drawable= context.getResources().getDrawable(R.mipmap.select_remind);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            tv_remind.setCompoundDrawables(drawable,null,null,null);
        }

    }
}
