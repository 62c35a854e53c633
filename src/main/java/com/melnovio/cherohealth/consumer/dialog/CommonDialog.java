/*
 * Confirmation dialog on dialog_common that shows a message in its title view, optionally hides
 * the cancel button, and lets the caller attach click listeners to the two buttons. Its view
 * fields are bound with ButterKnife in the constructor, unbound in onStop, and bound again in
 * onStart if they were cleared.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melnovio.cherohealth.consumer.R;

/**
 * 对话框
 */

public class CommonDialog extends BaseDialog {

    //----控件----------
    @BindView(R.id.common_title)
    TextView titleView;

    @BindView(R.id.common_cancel)
    TextView cancelBtn;

    @BindView(R.id.common_sure)
    TextView sureBtn;


    //----变量----------
    private boolean mShowCancelBtn;
    //事件回调
    View.OnClickListener sureListener,cancelListener;

    /**
     * Null while unbound. The binding's unbind throws when called twice, so onStop clears this
     * field after unbinding, and onStart uses the null check to know a fresh bind is needed.
     */
    Unbinder unbind;
    private String contentMessage;

    public CommonDialog(Context context, String contentMessage,boolean show_cancel_btn) {
        super(context, R.style.dim_dialog);
        unbind = ButterKnife.bind(this);

        mShowCancelBtn = show_cancel_btn;
        this.contentMessage = contentMessage;
    }

    /**
     * A null listener leaves that button's current listener in place. Nothing is attached while
     * the button field is null, such as after onStop.
     */
    public void setListener(View.OnClickListener sureListener, View.OnClickListener cancelListener) {
        if(sureListener!=null&&sureBtn!=null)
            sureBtn.setOnClickListener(sureListener);
        if(cancelListener!=null&&cancelBtn!=null)
            cancelBtn.setOnClickListener(cancelListener);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setWindowParam() {
        cancelBtn.setVisibility(mShowCancelBtn ? View.VISIBLE : View.GONE);
        titleView.setText(contentMessage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (unbind == null) {
            unbind = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
    }

}
