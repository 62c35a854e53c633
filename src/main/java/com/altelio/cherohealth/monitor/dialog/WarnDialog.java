/*
 * Shows the dialog_warn_lib layout and forwards taps on its OK and cancel buttons to an
 * OnViewClick callback. Neither button closes the dialog here, so the callback decides whether to
 * dismiss.
 */
package com.altelio.cherohealth.monitor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.R2;

public class WarnDialog extends Dialog {
    @BindView(R2.id.bt_cancel)
    Button btnCancel;
    @BindView(R2.id.bt_ok)
    Button btnOk;
    @BindView(R2.id.tv_msg)
    TextView tv_msg;
    @BindView(R2.id.iv_image)
    ImageView iv_image;

    private OnViewClick mOnViewClick = null;

    public WarnDialog(Context context) {
        super(context, R.style.MyDialog);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_warn_lib);
        // Views are bound only here, so btnOk, btnCancel, tv_msg and iv_image stay null until the
        // dialog has been created.
        ButterKnife.bind(this);

    }

    @OnClick({R2.id.bt_ok, R2.id.bt_cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        // With no callback set, both taps are ignored.
        if (id == R.id.bt_ok) {
            if(mOnViewClick != null){
                mOnViewClick.onOk();
            }
        } else if (id == R.id.bt_cancel) {
            if(mOnViewClick != null){
                mOnViewClick.onCancel();
            }
        }
    }

    public interface OnViewClick{
        void onOk();
        void onCancel();
    }

    /**
     * Can be set before or after the dialog is shown, since the click handler reads mOnViewClick
     * at tap time.
     */
    public void setOnViewClick(OnViewClick onViewClick){
        this.mOnViewClick = onViewClick;
    }
}
