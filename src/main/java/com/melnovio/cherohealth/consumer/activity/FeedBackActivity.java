/*
 * Collects a feedback message with one of three categories and sends it through FeedBackPresent. A
 * category tap sets feedbackType and restyles the three category views. A text watcher caps the
 * message by a weighted length. saveFeedBack checks the category and the text before calling the
 * presenter. The presenter's saveFeedback callback confirms the send and closes the screen.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.intefaceview.FeedbackView;
import com.melnovio.cherohealth.consumer.present.FeedBackPresent;

/**
 * 功能：意见反馈
 */

public class FeedBackActivity extends MvpActivity<FeedBackPresent> implements FeedbackView {
    @BindView(R.id.tv_type1)
    TextView tv_type1;
    @BindView(R.id.tv_type2)
    TextView tv_type2;
    @BindView(R.id.tv_type3)
    TextView tv_type3;
    @BindView(R.id.et_feedback)
    EditText et_feedback;
    /**
     * -1 means no category has been chosen yet. Tapping tv_type1, tv_type2 or tv_type3 sets it to
     * 1, 2 or 3. saveFeedBack refuses to send while it is -1.
     */
    private int feedbackType = -1;

    @Override
    protected int initContentView() {
        // The input mode is set before the layout is returned, so the window pans rather than
        // resizes when the keyboard covers the input field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_feedback;
    }

    @Override
    protected FeedBackPresent createPresenter() {
        return new FeedBackPresent();
    }


    @Override
    protected void initData() {
        super.initData();
        feedbackType = -1;
    }

    @Override
    protected void initListener() {
        super.initListener();
        et_feedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Measures the field's whole current text rather than the changed range passed in,
                // so the limit applies to any edit, including a paste.
                Editable editable = et_feedback.getText();
                String str = editable.toString().trim();
                int selEndIndex = Selection.getSelectionEnd(editable);
                int len = 0;
                for (int i = 0; i < str.length(); i++) {
                    char c = str.charAt(i);
                    // 简体中文占2个字节
                    if (c < 0x20 || c > 0x7a) {
                        len += 2;
                    } else {
                        len++;
                    }
                    // Once the running weight passes 600, the text is cut to the characters before
                    // the one that crossed the limit. In the example above, 300 characters are
                    // kept.
                    if (len > 600) {
                        String newStr = str.substring(0, i);
                        // setText fires this watcher again. The shortened text weighs at most 600,
                        // so that second pass cuts nothing.
                        et_feedback.setText(newStr);
                        editable = et_feedback.getText();
                        // 新字符串的长度
                        int newLen = editable.length();
                        // 旧光标位置超过字符串长度
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        // 设置新光标所在的位置
                        Selection.setSelection(editable, selEndIndex);
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_feedback, R.id.rl_back})
    public void onViewClicked(View view) {
        // Each category tap highlights the chosen view and resets the other two, so exactly one
        // category looks selected once any has been tapped.
        switch (view.getId()) {
            case R.id.tv_type1:
                feedbackType = 1;
                tv_type1.setBackgroundResource(R.drawable.prepare_no_bg);
                tv_type2.setBackgroundResource(R.drawable.gray_border_bg);
                tv_type3.setBackgroundResource(R.drawable.gray_border_bg);
                tv_type1.setTextColor(getResources().getColor(R.color.word_red));
                tv_type2.setTextColor(getResources().getColor(R.color.radioText));
                tv_type3.setTextColor(getResources().getColor(R.color.radioText));
                break;
            case R.id.tv_type2:
                feedbackType = 2;
                tv_type1.setBackgroundResource(R.drawable.gray_border_bg);
                tv_type2.setBackgroundResource(R.drawable.prepare_no_bg);
                tv_type3.setBackgroundResource(R.drawable.gray_border_bg);
                tv_type2.setTextColor(getResources().getColor(R.color.word_red));
                tv_type1.setTextColor(getResources().getColor(R.color.radioText));
                tv_type3.setTextColor(getResources().getColor(R.color.radioText));
                break;
            case R.id.tv_type3:
                feedbackType = 3;
                tv_type1.setBackgroundResource(R.drawable.gray_border_bg);
                tv_type2.setBackgroundResource(R.drawable.gray_border_bg);
                tv_type3.setBackgroundResource(R.drawable.prepare_no_bg);
                tv_type3.setTextColor(getResources().getColor(R.color.word_red));
                tv_type1.setTextColor(getResources().getColor(R.color.radioText));
                tv_type2.setTextColor(getResources().getColor(R.color.radioText));
                break;
            case R.id.tv_feedback:
                saveFeedBack();
                break;
            case R.id.rl_back:
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                hideKeyboard(et_feedback);
                finish();
                break;
        }
    }

    private void saveFeedBack() {
        // Checks run in order: a category must be chosen, then the trimmed text must be non-empty.
        // The first failure shows its message and nothing is sent.
        if (feedbackType == -1) {
            showMessage(getResources().getString(R.string.feedback_toast));
            return;
        }
        if (TextUtils.isEmpty(et_feedback.getText().toString().trim())) {
            showMessage(getResources().getString(R.string.feedback_remind));
            return;
        }

        // Sends the inherited header, the main role's user info id, the constant 1, the chosen
        // category and the trimmed text.
        mPresenter.saveFeedback(header, MyApplication.getInstance().getMainRole().getUserInfoId(), 1, feedbackType, et_feedback.getText().toString().trim());
    }

    /**
     * Presenter callback after a successful send: hides the keyboard, confirms with a message and
     * closes the screen.
     */
    @Override
    public void saveFeedback() {
        hideKeyboard(et_feedback);
        showMessage(getResources().getString(R.string.feedback_success));
        finish();
    }
}
