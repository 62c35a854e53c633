/*
 * Wraps a BaseDialog around the dialog_common_lib layout, with a message, a notice line, a confirm
 * button and an optional cancel button. ButterKnife binds the views in the constructor, and
 * setWindowParam then applies the constructor's text and cancel visibility.
 */
package com.altelio.cherohealth.monitor.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.R2;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;
import com.valrovio.commonlib.base.BaseDialog;

public class CommonDialog extends BaseDialog {

    @BindView(R2.id.common_title)
    FounderFontsTextView titleView;
    @BindView(R2.id.common_cancel)
    FounderFontsTextView cancelBtn;
    @BindView(R2.id.common_sure)
    FounderFontsTextView sureBtn;
    @BindView(R2.id.tv_notice)
    FounderFontsTextView tv_notice;
    private boolean mShowCancelBtn;
    private String contentMessage;

    public CommonDialog(Context context, String text, boolean showCancelBtn) {
        super(context, R.style.dim_dialog);
        // Binding runs before the two fields below are assigned. Each lookup searches the window's
        // decor view, so the layout must already be in place when super returns.
        ButterKnife.bind(this);
        mShowCancelBtn = showCancelBtn;
        contentMessage = text;
    }

    /**
     * Null listeners are ignored rather than clearing an existing one.
     */
    public void setListener(View.OnClickListener sure, View.OnClickListener cancel) {

        if(sure!=null)
        {
            if(sureBtn!=null)
                sureBtn.setOnClickListener(sure);
        }
        if(cancel != null)
        {
            if(cancelBtn!=null)
                cancelBtn.setOnClickListener(cancel);
        }
    }
    public void setListener(View.OnClickListener sure) {

        if(sure!=null)
        {
            if(sureBtn!=null)
                sureBtn.setOnClickListener(sure);
        }

    }


    /**
     * Writes to tv_notice; titleView keeps the text given to the constructor.
     */
    public void setTitle(String msg){
        tv_notice.setText(msg);
    }

    public void setRightBtnColor(int color,String msg){
        sureBtn.setText(msg);
        sureBtn.setTextColor(color);
    }

    public void setLeftBtnColor(int color,String msg){
        cancelBtn.setText(msg);
        cancelBtn.setTextColor(color);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setWindowParam() {
        cancelBtn.setVisibility(mShowCancelBtn? View.VISIBLE : View.GONE);
        titleView.setText(contentMessage);
        tv_notice.setVisibility(View.VISIBLE);
        // This dismiss listener replaces any cancel listener passed to setListener earlier, so
        // whichever of the two runs last decides what cancel does.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override protected int getLayoutId() {
        return R.layout.dialog_common_lib;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
