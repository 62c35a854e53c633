/*
 * Shows a message as the title, a notice line and an optional cancel button; the caller supplies
 * the confirm and cancel handlers. Views come from ButterKnife binding, not from findViews. The
 * binding is made in the constructor, released in onStop and made again in onStart, so the view
 * fields can be used only while bound. setWindowParam applies the cancel-button flag and the
 * message to the bound views.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melnovio.cherohealth.consumer.R;

public class MonitorSwitchDialog extends BaseDialog {
    @BindView(R.id.common_title)
    TextView titleView;
    @BindView(R.id.common_cancel)
    TextView cancelBtn;
    @BindView(R.id.common_sure)
    TextView sureBtn;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    /**
     * Null while unbound; onStart and onStop test it so each binds or unbinds at most once.
     */
    private Unbinder unbind;
    private boolean mShowCancelBtn;
    private String contentMessage;

    public MonitorSwitchDialog(Context context, String message, boolean showCancelBtn) {
        super(context, R.style.dim_dialog);
        mShowCancelBtn = showCancelBtn;
        unbind = ButterKnife.bind(this);
        contentMessage = message;
    }

    public void setListener(android.view.View.OnClickListener sureListener, android.view.View.OnClickListener cancelListener) {
        // The null checks skip both a null listener and a view that is not bound.
        if (sureListener != null && sureBtn != null) {
            sureBtn.setOnClickListener(sureListener);
        }

        if (cancelListener != null && cancelBtn != null) {
            cancelBtn.setOnClickListener(cancelListener);
        }
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setWindowParam() {
        // GONE takes the cancel button out of the layout instead of leaving a blank space.
        cancelBtn.setVisibility(mShowCancelBtn ? View.VISIBLE : View.GONE);
        titleView.setText(contentMessage);
        tv_notice.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_doctor_switch;
    }

    @Override
    protected void onStart() {
        // Binds again after a previous stop cleared the fields; on the first start the
        // constructor's binding is still held, so this is skipped.
        if (unbind == null) {
            unbind = ButterKnife.bind(this);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this the bound view fields are null until the next start, so setListener then does nothing.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
    }
}
