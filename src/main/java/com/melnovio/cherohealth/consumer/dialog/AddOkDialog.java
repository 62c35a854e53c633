/*
 * Shows the dialog_add_ok layout in the dim_dialog style and carries no data of its own. Its only
 * behaviour is closing itself when the iv_cancel image is tapped; it leaves the window parameters
 * untouched.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.melnovio.cherohealth.consumer.R;

public class AddOkDialog extends BaseDialog {
    ImageView ivCancel;
    public AddOkDialog(Context context) {
        super(context, R.style.dim_dialog);
    }

    @Override
    protected void findViews() {
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_ok;
    }
}
