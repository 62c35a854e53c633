/*
 * A confirmation dialog with a message and cancel and ok text buttons, built on BaseDialog with
 * the dim_dialog style and the dialog_remid layout. findViews binds the three TextViews, and the
 * text and listener setters use them.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.dialog.BaseDialog;

public class RemidDialog extends BaseDialog {
    TextView ivCancel;
    TextView ivMessage;
    TextView ivOk;



    String message;

    /**
     * Both setters share this field, so it holds whichever listener was set last; each button
     * keeps its own reference.
     */
    private View.OnClickListener listener;
    public void setOkListener(View.OnClickListener l) {
        this.listener = l;
        ivOk.setOnClickListener(listener);
    }
    public void setCancelListener(View.OnClickListener l) {
        this.listener = l;
        ivCancel.setOnClickListener(listener);
    }

    public RemidDialog(Context context) {
        super(context, R.style.dim_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remid;
    }

    public void setMessage(String message) {
        this.message = message;
        // An empty message leaves the current text as it is; ivMessage is looked up on demand if
        // findViews has not bound it yet.
        if (!CommonUtils.isEmpty(message)) {
            if (ivMessage == null) {
                ivMessage = findViewById(R.id.tv_remid_temp_to_stop_message);
            }
            ivMessage.setText(message);
        }
    }
    /**
     * Unlike setMessage, this does no lookup, so findViews must already have bound both buttons.
     */
    public void setText(String cancel,String ok){
        ivCancel.setText(cancel);
        ivOk.setText(ok);
    }

    @Override
    protected void setWindowParam() {

    }

    @Override
    protected void findViews() {
        ivCancel = findViewById(R.id.tv_cancel);
        ivOk = findViewById(R.id.tv_ok);
        ivMessage = findViewById(R.id.tv_remid_temp_to_stop_message);
    }
}
