/*
 * Privacy consent dialog that cannot be cancelled. Agreeing stores consent through SPUtils and
 * closes it; refusing clears consent and calls finish on the MyApplication instance. findViews
 * looks up the views and labels the refuse button by the stored consent state. setWindowParam then
 * turns two fixed character ranges of the tip text into clickable spans without underlines, and
 * each span opens a web page in WebviewActivity. The ranges differ between the English text and
 * the other language.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.WebviewActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.valrovio.commonlib.utils.SPUtils;

public class PrivacyDialog extends BaseDialog {
    Button bt_privacy_confirm;// 同意提交
    Button bt_privacy_withdraw;// 不同意
    TextView tv_privacy_tip;// 提醒信息

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    protected void findViews() {
        tv_privacy_tip = findViewById(R.id.tv_privacy_dialog_tip);
        bt_privacy_confirm = findViewById(R.id.bt_privacy_confirm);
        // Consent is stored before dismissing, so it is in place once the dialog closes.
        bt_privacy_confirm.setOnClickListener(view -> {
            SPUtils.setPrivacyConfirmed(getContext(),true);
            dismiss();
        });
        bt_privacy_withdraw = findViewById(R.id.bt_privacy_withdraw);
        // With no stored consent the button reads as a plain refusal; after consent it reads as
        // withdrawing it.
        if (!SPUtils.isPrivacyConfirmed(getContext())) {
            bt_privacy_withdraw.setText(R.string.cr_common_disagree);
        } else {
            bt_privacy_withdraw.setText(R.string.withdraw_privacy_agree);
        }
        // Clears the stored consent before calling finish on the application instance.
        bt_privacy_withdraw.setOnClickListener(view -> {
            SPUtils.setPrivacyConfirmed(getContext(),false);
            MyApplication.getInstance().finish();
        });
    }

    @Override
    protected void setWindowParam() {
        // With this off, neither the back key nor a touch outside can close the dialog, so the
        // user has to press one of the two buttons.
        setCancelable(false);
        // Starts from the text the layout already put in the view; findViews must have run so that
        // tv_privacy_tip is set.
        SpannableStringBuilder builder = new SpannableStringBuilder(tv_privacy_tip.getText().toString());
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        tv_privacy_tip.setMovementMethod(LinkMovementMethod.getInstance());
        // The offsets are character positions in the tip text, so they must fit the text of the
        // active language; an end past the text length makes setSpan throw. For example, 26 to 32
        // covers six characters.
        if (BaseActivity.isEn) {
            // EXCLUSIVE_EXCLUSIVE keeps a span from growing when text is inserted at its edges.
            builder.setSpan(new TextClick(),113,131,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextClick2(),136,152,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder.setSpan(new TextClick(),26,32,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new TextClick2(),35,43,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_privacy_tip.setText(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_privacy;
    }

    /**
     * Span for the first range; it opens a fixed page in WebviewActivity with a title from
     * resources.
     */
    private class TextClick extends ClickableSpan{

        @Override
        public void onClick(@NonNull View view) {
            WebviewActivity.startAction(mContext,"http://vendor.example/service.html",getContext().getString(R.string.mine_fuwu_title));

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getContext().getResources().getColor(R.color.color_product_temp));
            ds.setUnderlineText(false);
        }
    }
    /**
     * Like TextClick, but for the second range, with another page and title.
     */
    private class TextClick2 extends ClickableSpan{

        @Override
        public void onClick(@NonNull View view) {
            WebviewActivity.startAction(mContext,"http://www.vendor.example/privacypolicy.html",getContext().getString(R.string.smart_privacy_policy));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getContext().getResources().getColor(R.color.color_product_temp));
            ds.setUnderlineText(false);
        }
    }
}
