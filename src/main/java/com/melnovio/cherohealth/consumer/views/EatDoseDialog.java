/*
 * A dialog for entering a medication dose and choosing its unit: "ml", or the grain or package
 * strings from resources. ButterKnife binds the views in onCreate, after which setData can prefill
 * the number and unit. The radio group keeps unit in step with the checked button. OK hands the
 * typed text and the unit to OnViewClick only when the text parses to a number above zero; the
 * dialog does not dismiss itself on success.
 */
package com.melnovio.cherohealth.consumer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.utils.KeybordUtil;

public class EatDoseDialog extends Dialog {
    @BindView(R.id.ib_dialog_close)
    ImageButton ibClose;
    @BindView(R.id.et_dialog_medication_dose)
    EditText etName;
    @BindView(R.id.btn_dialog_ok)
    Button btnOk;
    @BindView(R.id.rb_ml)
    RadioButton rbMl;
    @BindView(R.id.rb_li)
    RadioButton rbLi;
    @BindView(R.id.rb_bao)
    RadioButton rbBao;
    @BindView(R.id.rg_unit)
    RadioGroup rgUnit;
    /**
     * Unit text passed back on OK. It defaults to "ml" in initData and follows the checked radio
     * button after that.
     */
    private String unit;
    private OnViewClick mOnViewClick = null;

    public EatDoseDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_eat_dose);
        ButterKnife.bind(this);
        initData();
        addListeners();
    }

    private void initData() {
        rbMl.setChecked(true);
        unit = "ml";
    }

    /**
     * Needs the views bound, so call it after onCreate. Units are tested in the order ml, grain,
     * package: "5ml" sets ml and shows "5". If no unit matches, unit and the checked button stay
     * as they were and the whole text is shown. All three unit strings are stripped from the text
     * whatever matched.
     */
    public void setData(String data) {
        if (data.contains("ml")) {
            unit = "ml";
            rgUnit.check(R.id.rb_ml);
        } else if (data.contains(MyApplication.getInstance().getString(R.string.event_record_grain))) {
            unit = MyApplication.getInstance().getString(R.string.event_record_grain);
            rgUnit.check(R.id.rb_li);
        } else if (data.contains(MyApplication.getInstance().getString(R.string.event_record_package))) {
            unit = MyApplication.getInstance().getString(R.string.event_record_package);
            rgUnit.check(R.id.rb_bao);
        }
        etName.setText(data.replace("ml", "").replace(MyApplication.getInstance().getString(R.string.event_record_grain), "").replace(MyApplication.getInstance().getString(R.string.event_record_package), ""));
    }

    private void addListeners() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field disables OK.
                if (s.length() == 0) {
                    btnOk.setEnabled(false);
                } else {
                    btnOk.setEnabled(true);
                    // A value longer than one character that parses to zero, such as "00", is
                    // reset to "0". That setText runs this watcher again with length 1, which
                    // stops the loop.
                    if (s.length() > 1) {
                        if (Float.parseFloat(etName.getText().toString()) == 0) {
                            etName.setText("0");
                        }

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // A cleared selection (checkedId -1) matches no case, so unit keeps its last
                // value.
                switch (checkedId) {
                    case R.id.rb_ml:
                        unit = "ml";
                        break;
                    case R.id.rb_li:
                        unit = MyApplication.getInstance().getString(R.string.event_record_grain);
                        break;
                    case R.id.rb_bao:
                        unit = MyApplication.getInstance().getString(R.string.event_record_package);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ib_dialog_close, R.id.btn_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_dialog_close:
                dismiss();
                break;
            case R.id.btn_dialog_ok:
                // Empty text does nothing; text that does not parse leaves the case early and the
                // dialog stays open with no message.
                String name = etName.getText().toString();
                if (!name.equals("")) {
                    float dose;
                    try {
                        dose = Float.parseFloat(name);
                    } catch (NumberFormatException e) {
                        break;
                    }
                    // The raw text is passed on as typed, so "2.50" is not normalised. Zero or
                    // negative values show a toast saying the dose cannot be 0.
                    if (dose > 0) {
                        KeybordUtil.closeKeybord(etName, getContext());
                        if (mOnViewClick != null) {
                            mOnViewClick.saveInfomation(name, unit);
                        }

                    } else {
                        Toast.makeText(getContext(), "用药剂量不能为0", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * Replaces any earlier listener; with null, OK only closes the keyboard.
     */
    public void setmOnViewClick(OnViewClick onViewClick) {
        this.mOnViewClick = onViewClick;
    }

    public interface OnViewClick {
        void saveInfomation(String name, String unit);
    }
}
