/*
 * Built on commonlib's BaseDialog with the dialog_height layout. findViews finds the close icon,
 * the height field and the confirm button, and makes the close icon dismiss. setOkListener puts
 * the caller's handler on the confirm button, and getText and setText read and write the field.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melnovio.cherohealth.consumer.R;
import com.valrovio.commonlib.base.BaseDialog;

/**
 * Height entry in centimetres. The caller checks the range in its OK listener and dismisses the
 * dialog itself; the close icon only dismisses.
 */
public class HeightDialog extends BaseDialog {

    Context mContext;
    ImageView ivCancel;
    Button btConfirm;
    /**
     * Public, so callers can use the field directly.
     */
    public EditText etHeight;

    public HeightDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    /**
     * Left empty, so this dialog adds no window settings of its own here.
     */
    @Override
    protected void setWindowParam() {

    }

    public void setText(String text) {
        // The field is null until findViews has run; before that the call does nothing.
        if (etHeight != null) {
            etHeight.setText(text);
        }
    }

    @Override
    protected void findViews() {
        ivCancel = findViewById(R.id.iv_cancel);
        etHeight = findViewById(R.id.et_dialog_heigh);
        btConfirm = findViewById(R.id.bt_login);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The input, trimmed.
     */
    public String getText() {
        // Needs findViews to have run, because etHeight is used here without a null check.
        return etHeight.getText().toString().trim();
    }

    /**
     * Replaces any previous listener.
     */
    public void setOkListener(View.OnClickListener listener) {
        // The button is null until findViews has run, so this call must come after it.
        btConfirm.setOnClickListener(listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_height;
    }

}
