/*
 * Numeric entry dialog: the caller sets hint, unit and title text, attaches an OK listener, and
 * reads the trimmed value back with getText. A text watcher added in setWindowParam keeps the
 * confirm button enabled only for a number from 35.5 to 37.5. It also trims the input to two
 * integer digits or one decimal digit.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;

public class CommonInputDialog extends com.valrovio.commonlib.base.BaseDialog {
    Context mContext;
    public EditText etHeight;
    ImageView ivCancel;
    Button btConfirm;
    TextView tv_title;
    TextView tv_unit;

    /**
     * Stored at construction but shown only once setText is called.
     */
    String title;

    public CommonInputDialog(Context context,String title) {
        super(context, R.style.dialog);
        mContext = context;
        this.title = title;
    }

    @Override
    protected void findViews() {
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        etHeight = (EditText) findViewById(R.id.et_dialog_heigh);
        btConfirm = (Button) findViewById(R.id.bt_login);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_unit = (TextView) findViewById(R.id.tv_unit);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setText(String hint,String unit) {
        etHeight.setHint(hint);
        tv_unit.setText(unit);
        tv_title.setText(title);
    }

    @Override
    protected void setWindowParam() {
        // "36.8" enables the button, while "38" and "35" disable it. Empty text or a lone "." also
        // disables it, since there is nothing to parse or parsing fails.
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 0) {
                    btConfirm.setEnabled(false);
                } else {
                    try {
                        float t = Float.parseFloat(charSequence.toString());
                        if (t<35.5 || t>37.5){
                            btConfirm.setEnabled(false);
                        }else {
                            btConfirm.setEnabled(true);
                        }
                    } catch (NumberFormatException e) {
                        //输入尚不是完整数字（如只有小数点）
                        btConfirm.setEnabled(false);
                    }
                }
                // Once a dot appears, a 5-character length filter is put on the field. Decimal
                // digits are counted as length minus one minus the dot index; for "1.234" that is
                // 5 - 1 - 1 = 3, which is over 2, so the text becomes subSequence(0, 1 + 2) =
                // "1.2".
                if (charSequence.toString().contains(".")) {
                    etHeight.setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                            5)});
                    //此处把小数点去掉计算出小数位数
                    if (charSequence.length() - 1
                            - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString().subSequence(0, charSequence.toString()
                                .indexOf(".") + 2);
                        // Replacing the text fires this watcher again on the shorter value, which
                        // re-runs the button check; the cursor is then moved to the end.
                        etHeight.setText(charSequence);
                        etHeight.setSelection(charSequence.length());
                    }

                }else if (charSequence.length() > 2) {
                    //没有小数点时整数部分限制2位
                    CharSequence temp = charSequence.toString().subSequence(0, 2);
                    // Without a dot only two digits are kept, so "365" becomes "36".
                    etHeight.setText(temp);
                    etHeight.setSelection(temp.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    public String getText(){
        return etHeight.getText().toString().trim();
    }

    public void setOkListener(View.OnClickListener listener){
        btConfirm.setOnClickListener(listener);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_common_input;
    }
}
