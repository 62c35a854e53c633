package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The monitor module's WarnDialog (OK/cancel prompt whose buttons go to OnViewClick) with the
 * consumer's own view fields, which WarnDialog_ViewBinding fills when the dialog is first shown,
 * and setVisibleAndText for the ECG history download prompt.
 */
public class WarnDialog extends com.altelio.cherohealth.monitor.dialog.WarnDialog {
    Button btnCancel;
    Button btnOk;
    TextView tv_msg;
    ImageView iv_image;

    public WarnDialog(Context context) {
        super(context);
    }

    /**
     * Sets the cancel button's text and the message. canDownFlag 1 or 2 means the data can't be
     * downloaded any more, so the OK (download) button is hidden; any other flag shows it. Views
     * exist once the dialog has been shown, so call this after show().
     */
    public void setVisibleAndText(String cancelText, String message, int canDownFlag) {
        if (btnCancel == null) {
            return;
        }
        btnCancel.setText(cancelText);
        tv_msg.setText(message);
        btnOk.setVisibility(canDownFlag == 1 || canDownFlag == 2 ? View.GONE : View.VISIBLE);
    }
}
