/*
 * Shows a bottom-aligned wheel picker of four travel modes (train, plane, ship and private car) on
 * the shared dialog_gender layout from the common library. findViews fills the wheel and makes
 * cancel dismiss the dialog. Confirm and selection handling come from the caller.
 */
package com.altelio.cherohealth.monitor.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valrovio.commonlib.R;
import com.valrovio.commonlib.base.BaseDialog;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

public class TransDialog extends BaseDialog {
    private LoopView loopView;
    private TextView tvCancel;
    private TextView tvOk;
    private TextView tv_dialog_title;

    public TransDialog(Context context) {
        super(context, R.style.recharge_pay_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender;
    }

    @Override
    protected void findViews() {
        tvCancel = (TextView) findViewById(R.id.tv_cancle);
        tvOk = (TextView) findViewById(R.id.tv_ok);
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        loopView = (LoopView) findViewById(R.id.loopView);
        //设置原始数据
        ArrayList<String> list = new ArrayList<>();
        // List order fixes each mode's position in the wheel.
        list.add("火车");
        list.add("飞机");
        list.add("轮船");
        list.add("私家车");
        loopView.setItems(list);

        addListeners();
    }

    private void addListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void setWindowParam() {
        setWindowParams(Gravity.BOTTOM);
    }

    /**
     * Both setters use views found in findViews, so they must run after it, and each call replaces
     * the previous listener.
     */
    public void setOkListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    public void setLoopSlectListener(OnItemSelectedListener listener) {
        loopView.setListener(listener);
    }
}
