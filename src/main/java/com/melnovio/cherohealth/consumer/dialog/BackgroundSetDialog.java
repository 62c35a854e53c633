/*
 * Dialog on the dialog_background layout with three text controls: tv_cancel closes it, while the
 * remind and confirm controls run whatever listeners the caller attaches. setTv_remind swaps the
 * left-hand icon of the remind control between two images to show its state. The setters act on
 * views looked up in findViews, so they work only once that lookup has run.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;

public class BackgroundSetDialog extends BaseDialog {

    /**
     * Kept for the resource lookups in setTv_remind.
     */
    Context context;
    private TextView tv_remind;
    private TextView tv_confirm;

    public BackgroundSetDialog(Context context, int gravity) {
        super(context, R.style.dim_dialog);
        this.context = context;
    }

    @Override
    protected void findViews() {
        TextView tv_close = (TextView) findViewById(R.id.tv_cancel);
        tv_remind = (TextView) findViewById(R.id.tv_remind);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowParam() {

    }

    public void setOnremind(View.OnClickListener listener){
        tv_remind.setOnClickListener(listener);
    }

    public void setOnConfirm(View.OnClickListener listener){
        tv_confirm.setOnClickListener(listener);
    }

    /**
     * A status of true shows select_no_remind and false shows select_remind. Bounds are set from
     * the drawable's minimum size because setCompoundDrawables draws nothing for a drawable with
     * empty bounds.
     */
    public void setTv_remind(boolean status){
        if (status){
            Drawable drawable = context.getResources().getDrawable(R.mipmap.select_no_remind);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_remind.setCompoundDrawables(drawable, null, null, null);
        }else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.select_remind);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_remind.setCompoundDrawables(drawable, null, null, null);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_background;
    }
}
