/*
 * Bottom-anchored dialog with a two-item wheel picker for gender, built on BaseDialog by supplying
 * its layout, its view lookups and its window gravity. The caller sets the starting index with
 * setCurrentPosition and attaches its own OK and scroll listeners. Cancel puts the wheel back to
 * the index last set through setCurrentPosition and then closes the dialog.
 */
package com.valrovio.commonlib.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valrovio.commonlib.R;
import com.valrovio.commonlib.base.BaseDialog;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class GenderDialog extends BaseDialog{
    private TextView tvCancel,tvOk,tv_dialog_title;
    private LoopView loopView;
    /**
     * Index last set by the caller, which Cancel restores. Only setCurrentPosition changes it, so
     * scrolling the wheel or pressing OK leaves it as it was.
     */
    int loopPsotion;
    public GenderDialog(Context context) {
        super(context, R.style.recharge_pay_dialog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gender;
    }

    @Override
    protected void findViews() {
        tvCancel=findViewById(R.id.tv_cancle);
        tvOk=findViewById(R.id.tv_ok);
        tv_dialog_title=findViewById(R.id.tv_dialog_title);
        loopView=findViewById(R.id.loopView);

        // The list order fixes the mapping: 0 is 女 and 1 is 男.
        List<String>loopData=new ArrayList<>();
        loopData.add("女");
        loopData.add("男");
        loopView.setItems(loopData);
        addListeners();
        tv_dialog_title.setText("性别");
    }

    /**
     * 设置当前的位置
     * @param position
     */
    public void setCurrentPosition(int position) {
        loopPsotion = position;
        loopView.setCurrentPosition(loopPsotion);
    }


    private void addListeners() {
        tvCancel.setOnClickListener(   new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击取消则当前位置不变
                loopView.setCurrentPosition(loopPsotion);
                dismiss();
            }
        });

    }

    @Override
    protected void setWindowParam() {
        setWindowParams(Gravity.BOTTOM);
    }

    /**
     * Uses tvOk, which is assigned in findViews, so call this after that has run. Closing the
     * dialog on OK is left to the listener passed in here.
     */
    public void setOkListener(View.OnClickListener listener){
        tvOk.setOnClickListener(listener);
    }

    public void setLoopSlectListener(com.weigan.loopview.OnItemSelectedListener listener){
        loopView.setListener(listener);
    }

}
