/*
 * Bottom-anchored picker that shows five fixed text choices in a scrolling wheel, with OK and
 * cancel controls. findViews looks up the views, fills the wheel from string resources and makes
 * cancel dismiss by default. The setters let the caller replace the cancel handler and supply the
 * OK handler and the wheel's selection listener. They depend on the views that findViews sets.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

public class OvulationDialog extends com.valrovio.commonlib.base.BaseDialog {
    private TextView tvCancel;
    private TextView tvOk;
    /**
     * The order here is the wheel order, so a selected index maps to the entry at that position.
     */
    ArrayList<String> list;
    private LoopView loopView;

    public OvulationDialog(Context context) {
        super(context, R.style.recharge_pay_dialog);
    }

    @Override
    protected void setWindowParam() {
        // Gravity.BOTTOM has the base class's helper place the dialog at the foot of the screen.
        setWindowParams(Gravity.BOTTOM);
    }

    @Override
    protected void findViews() {
        tvCancel = findViewById(R.id.tv_cancle);
        tvOk = findViewById(R.id.tv_ok);
        loopView = findViewById(R.id.loopView);
        list = new ArrayList<>();
        list.add(mContext.getString(R.string.B_check));
        list.add(mContext.getString(R.string.oviposit_paper));
        list.add(mContext.getString(R.string.cervical_mucus));
        list.add(mContext.getString(R.string.bassis_temp));
        list.add(mContext.getString(R.string.oviposit_other));
        loopView.setItems(list);   //设置数据
        // Installs the default cancel behaviour; a later setCancelListener replaces it, since a
        // view holds one click listener.
        addListeners();
    }

    private void addListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender;
    }
    public void setOkListener(View.OnClickListener listener) {
        tvOk.setOnClickListener(listener);
    }

    public void setCancelListener(View.OnClickListener listener) {
        // Replaces the default dismiss handler, so a custom listener must dismiss the dialog
        // itself if that is wanted.
        tvCancel.setOnClickListener(listener);
    }

    public void setLoopSlectListener(OnItemSelectedListener listener) {
        loopView.setListener(listener);
    }
}
