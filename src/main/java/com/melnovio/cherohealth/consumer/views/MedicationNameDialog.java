/*
 * A plain Dialog that builds its content in onCreate, so its views exist only from the first
 * show(). The close button dismisses the dialog. OK reads the field, and if the text isn't empty
 * it hides the keyboard, then calls the callback. setmOnViewClick can be called at any time,
 * because the click handler reads the field only when OK is tapped.
 */
package com.melnovio.cherohealth.consumer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.utils.KeybordUtil;

/**
 * Dialog for typing a medication name. OK hands the trimmed name to OnViewClick, which decides
 * whether to dismiss; an empty name does nothing.
 */
public class MedicationNameDialog extends Dialog {
    ImageButton ibClose;
    EditText etName;
    Button btnOk;
    /**
     * When null, a tap on OK with a name only closes the keyboard and nothing is saved.
     */
    private OnViewClick mOnViewClick = null;

    public MedicationNameDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_medication_name);
        ibClose = findViewById(R.id.ib_dialog_close);
        etName = findViewById(R.id.et_dialog_medication_name);
        btnOk = findViewById(R.id.btn_dialog_ok);
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "  aspirin " becomes "aspirin"; a field of only spaces becomes empty and the tap
                // is ignored.
                String name = etName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                // The keyboard is closed before the callback, so it is gone whether or not the
                // callback dismisses the dialog.
                KeybordUtil.closeKeybord(etName, getContext());
                if (mOnViewClick != null) {
                    mOnViewClick.saveInfomation(name);
                }
            }
        });
    }

    /**
     * Views exist once the dialog has been shown, so call this after show().
     */
    public void setEtName(String name) {
        if (etName != null) {
            etName.setText(name);
            // Puts the cursor after the last character so the user can go on typing.
            etName.setSelection(etName.getText().length());
        }
    }

    public void setmOnViewClick(OnViewClick onViewClick) {
        this.mOnViewClick = onViewClick;
    }

    public interface OnViewClick {
        void saveInfomation(String name);
    }
}
