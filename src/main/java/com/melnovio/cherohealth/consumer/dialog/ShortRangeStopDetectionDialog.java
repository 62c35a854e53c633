/*
 * Two-button prompt on BaseDialog. findViews looks up the cancel, OK and message views and makes
 * cancel dismiss. setOkListener attaches the caller's OK action, and setMessage replaces the
 * message text.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.common.CommonUtils;

public class ShortRangeStopDetectionDialog extends BaseDialog {
    private TextView ivCancel, ivOk;
    TextView ivMessage;
    String message ;
    private View.OnClickListener listener;

    /**
     * ivOk is assigned in findViews, so call this afterwards; the listener is also kept in a
     * field.
     */
    public void setOkListener(View.OnClickListener listener) {
        this.listener = listener;
        ivOk.setOnClickListener(listener);
    }

    public ShortRangeStopDetectionDialog(Context context) {
        super(context, R.style.dim_dialog);

    }

    /**
     * An empty message changes nothing; if findViews has not yet set ivMessage, it is looked up
     * here.
     */
    public void setMessage(String message){
        this.message = message;
        if(!CommonUtils.isEmpty(message)){
            if(ivMessage == null){
                ivMessage = findViewById(R.id.tv_short_rang_stop_detection_message);
            }
            ivMessage.setText(message);
        }
    }

    @Override
    protected void findViews() {
        ivCancel = findViewById(R.id.tv_short_rang_stop_detection_cancel);
        ivOk = findViewById(R.id.tv_short_rang_stop_detection_ok);
        ivMessage = findViewById(R.id.tv_short_rang_stop_detection_message);

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_short_rang_stop_detection;
    }

}
