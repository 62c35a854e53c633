/*
 * Confirmation dialog on BaseDialog. findViews looks up the confirm, cancel and notice views and
 * makes cancel dismiss. The caller supplies the confirm action through setListener and can replace
 * the notice text through setMessage.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.common.CommonUtils;

public class RecordEventDialog extends BaseDialog {
    private TextView tvCancel, tvConfirm;
    TextView ivMessage;
    String message ;

    /**
     * tvConfirm is assigned in findViews, so this must run after it.
     */
    public void setListener(View.OnClickListener listener) {
        tvConfirm.setOnClickListener(listener);
    }

    private EventRecord eventRecord;

    public RecordEventDialog(EventRecord eventRecord, Context context) {
        super(context, R.style.dim_dialog);
        this.eventRecord = eventRecord;
    }

    public void setEvent(EventRecord eventRecord) {
        this.eventRecord = eventRecord;
    }

    /**
     * An empty message leaves the current text; if findViews has not yet set ivMessage, it is
     * looked up here.
     */
    public void setMessage(String message){
        this.message = message;
        if(!CommonUtils.isEmpty(message)){
            if(ivMessage == null){
                ivMessage = findViewById(R.id.tv_event_delete_notice);
            }
            ivMessage.setText(message);
        }
    }

    @Override
    protected void findViews() {
        tvConfirm = findViewById(R.id.tv_event_delete_confirm);
        tvCancel = findViewById(R.id.tv_event_delete_cancel);
        ivMessage = findViewById(R.id.tv_event_delete_notice);

        tvCancel.setOnClickListener(new View.OnClickListener() {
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
        return R.layout.dialog_event_delete_notice;
    }

}
