/*
 * Weight entry dialog built on BaseDialog with layout dialog_weight. findViews looks up the cancel
 * icon, text field and confirm button and makes the icon dismiss the dialog; callers read the
 * value with getText and attach their own confirm handler through setOkListener. Both need
 * findViews to have run, while setText skips silently until then.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melnovio.cherohealth.consumer.R;
import com.valrovio.commonlib.base.BaseDialog;

public class WeightDialog extends BaseDialog {

    Context mContext;
    ImageView ivCancel;
    Button btConfirm;
    public EditText etWeight;

    public WeightDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void setWindowParam() {

    }

    public void setText(String text) {
        if (etWeight != null) {
            etWeight.setText(text);
        }
    }

    @Override
    protected void findViews() {
        ivCancel = findViewById(R.id.iv_cancel);
        etWeight = findViewById(R.id.et_dialog_heigh);
        btConfirm = findViewById(R.id.bt_login);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public String getText() {
        // Surrounding whitespace is removed, so " 62.5 " returns "62.5".
        return etWeight.getText().toString().trim();
    }

    public void setOkListener(View.OnClickListener listener) {
        // Confirm does not dismiss the dialog by itself; the given listener decides what happens.
        btConfirm.setOnClickListener(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_weight;
    }

}
