/*
 * Custom duration entry on dialog_duration_time. The OK button is enabled whenever the field holds
 * any text, and pressing it sends the text with "min" appended to the OnViewClick callback before
 * dismissing. The close button just dismisses.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;

public class DurationTimeDialog extends Dialog {
    @BindView(R.id.et_dialog_medication_name)
    EditText etName;
    @BindView(R.id.btn_dialog_ok)
    Button btnOk;
    @BindView(R.id.ib_dialog_close)
    ImageButton ibClose;

    private OnViewClick mOnViewClick = null;

    public DurationTimeDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_duration_time);
        // Binding must follow setContentView so that the ids exist in the window's view tree.
        ButterKnife.bind(this);
        initData();
        addListeners();
    }

    private void addListeners() {
        // Only emptiness is checked, not the content, so any non-empty text enables OK.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initData() {

    }

    @OnClick({R.id.ib_dialog_close, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_dialog_close:
                dismiss();
                break;
            case R.id.btn_dialog_ok:
                // Typing "15" yields "15min", the same form as the presets in the duration list.
                String msg = etName.getText().toString() + "min";
                // Without a callback the press does nothing and the dialog stays open.
                if (mOnViewClick != null) {
                    mOnViewClick.saveInfomation(msg);
                    dismiss();
                }
                break;
        }
    }

    public void setmOnViewClick(OnViewClick onViewClick) {
        this.mOnViewClick = onViewClick;
    }

    public interface OnViewClick {
        void saveInfomation(String s);
    }

}
