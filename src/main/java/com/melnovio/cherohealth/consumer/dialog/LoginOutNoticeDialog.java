/*
 * Notice dialog with a message and confirm and cancel text views, whose click handlers the caller
 * supplies. findViews caches the three views, so both listener setters work only after it has run.
 * setMessage stores the text and shows it, looking the message view up itself if it is still null.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.common.CommonUtils;

public class LoginOutNoticeDialog extends BaseDialog {
    TextView ivMessage;
    String message;
    /**
     * Needs tvConfirm from findViews; passing null removes the handler.
     */
    public void  setListener(View.OnClickListener listener){
        tvConfirm.setOnClickListener(listener);
    }
    public void  setCancelListener(View.OnClickListener listener){
        tvCancel.setOnClickListener(listener);
    }
    private TextView  tvConfirm;
    private TextView  tvCancel;
    public LoginOutNoticeDialog(Context context) {
        super(context, R.style.dim_dialog);
    }

    public void  setMessage(String message){
        this.message = message;
        // A message that CommonUtils.isEmpty rejects is still stored in the field, but the view
        // keeps its current text.
        if(!CommonUtils.isEmpty(message)){
            if(ivMessage == null){
                ivMessage = findViewById(R.id.tv_login_out_notice);
            }
            ivMessage.setText(message);
        }
    }
    @Override
    protected void setWindowParam() {
    }

    @Override
    protected void findViews() {
        tvConfirm = findViewById(R.id.tv_login_out_confirm);
        tvCancel = findViewById(R.id.tv_login_out_cancel);
        ivMessage = findViewById( R.id.tv_login_out_notice);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_login_out_notice;
    }
}
