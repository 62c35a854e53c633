/*
 * Notice dialog on doctor_monitor_dialog whose message is built from a string resource. It has two
 * close controls, a text and an image, and a set-up control whose action the caller supplies
 * through setOnSetup.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;

public class DoctorMonitorDialog extends BaseDialog {

    Context context;
    private TextView tv_content;
    private TextView tv_set_up;

    public DoctorMonitorDialog(Context context, int gravity) {
        super(context, R.style.dim_dialog);
        this.context = context;
    }

    @Override
    protected void findViews() {
        TextView tv_close = (TextView) findViewById(R.id.tv_cancel);
        ImageView iv_close = (ImageView) findViewById(R.id.iv_cancel);
        tv_content = (TextView) findViewById(R.id.common_title);
        tv_set_up = (TextView) findViewById(R.id.tv_set_up);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowParam() {

    }

    public void setOnSetup(View.OnClickListener listener){
        tv_set_up.setOnClickListener(listener);
    }

    /**
     * Formats monitoring_popup_content with one argument made of msg, a space, data and a trailing
     * space. For msg "Heart rate" and data "120", the argument is "Heart rate 120 ". The Context
     * field is needed here for the resource lookup.
     */
    public void setContent(String data,String msg){
        tv_content.setText(String.format(context.getString(R.string.monitoring_popup_content), msg+" "+data+" "));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.doctor_monitor_dialog;
    }
}
