/*
 * Lets the user pick or type a remark name. Six preset labels each copy their own text into the
 * edit field, the field can also be prefilled with setText, and tv_confirm hands the trimmed field
 * text to the registered OnRemarkClickListener. All seven clickable views share this dialog as
 * their one click handler, which tells them apart by view id.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;

public class ChangeRemarkDialog extends BaseDialog implements View.OnClickListener{

    private TextView name1;
    private TextView name2;
    private TextView name3;
    private TextView name4;
    private TextView name5;
    private TextView name6;
    private EditText mEtName;
    private TextView confirm;

    /**
     * Optional; when it is null, pressing confirm has no effect.
     */
    private OnRemarkClickListener onRemarkClickListener;

    public ChangeRemarkDialog(Context context) {
        super(context, R.style.dim_dialog);
    }

    @Override
    protected void findViews() {
        name1 = (TextView) findViewById(R.id.remark_1);
        name2 = (TextView) findViewById(R.id.remark_2);
        name3 = (TextView) findViewById(R.id.remark_3);
        name4 = (TextView) findViewById(R.id.remark_4);
        name5 = (TextView) findViewById(R.id.remark_5);
        name6 = (TextView) findViewById(R.id.remark_6);
        mEtName = (EditText) findViewById(R.id.remark_name_et_name);
        confirm = (TextView) findViewById(R.id.tv_confirm);

        name1.setOnClickListener(this);
        name2.setOnClickListener(this);
        name3.setOnClickListener(this);
        name4.setOnClickListener(this);
        name5.setOnClickListener(this);
        name6.setOnClickListener(this);

        confirm.setOnClickListener(this);
    }

    @Override
    protected void setWindowParam() {

    }

    /**
     * Null or empty data is ignored, as is any call made before findViews has found the edit
     * field. A value already in the field is therefore never cleared through here.
     */
    public void setText(String data){
        if (!TextUtils.isEmpty(data) && mEtName!=null){
            mEtName.setText(data);
        }
    }

    public OnRemarkClickListener getOnRemarkClickListener() {
        return onRemarkClickListener;
    }

    public void setOnRemarkClickListener(OnRemarkClickListener onRemarkClickListener) {
        this.onRemarkClickListener = onRemarkClickListener;
    }

    /**
     * Receives the trimmed text on confirm, so "  Home " arrives as "Home". An empty field arrives
     * as an empty string.
     */
    public interface OnRemarkClickListener{
        void onNameCheck(String name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_remark;
    }

    /**
     * A preset tap overwrites whatever was typed; for example, tapping remark_3 replaces the field
     * with that label's text. The confirm branch neither dismisses the dialog nor checks for empty
     * input.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.remark_1:
                mEtName.setText(name1.getText().toString());
                break;
            case R.id.remark_2:
                mEtName.setText(name2.getText().toString());
                break;
            case R.id.remark_3:
                mEtName.setText(name3.getText().toString());
                break;
            case R.id.remark_4:
                mEtName.setText(name4.getText().toString());
                break;
            case R.id.remark_5:
                mEtName.setText(name5.getText().toString());
                break;
            case R.id.remark_6:
                mEtName.setText(name6.getText().toString());
                break;
            case R.id.tv_confirm:
                if (onRemarkClickListener != null){
                    onRemarkClickListener.onNameCheck(mEtName.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }
}
