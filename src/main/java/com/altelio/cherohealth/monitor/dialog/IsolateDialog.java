/*
 * Shows a bottom-aligned wheel picker for choosing between two isolation types, using the shared
 * dialog_gender layout from the common library. findViews fills the wheel, makes cancel dismiss
 * the dialog and sets the title. Callers attach the confirm and selection listeners afterwards.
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

public class IsolateDialog extends BaseDialog {
    private LoopView loopView;
    private TextView tvCancel;
    private TextView tvOk;

    public IsolateDialog(Context context) {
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
        TextView tvTitle = (TextView) findViewById(R.id.tv_dialog_title);
        loopView = (LoopView) findViewById(R.id.loopView);
        //设置原始数据
        ArrayList<String> list = new ArrayList<>();
        // The order of these two items fixes each choice's position in the wheel.
        list.add("居家隔离");
        list.add("集中隔离");
        loopView.setItems(list);

        addListeners();
        tvTitle.setText("隔离方式");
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
     * tvOk is assigned in findViews, so this and setLoopSlectListener must be called after it has
     * run.
     */
    public void setOkListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    public void setLoopSlectListener(OnItemSelectedListener listener) {
        loopView.setListener(listener);
    }
}
