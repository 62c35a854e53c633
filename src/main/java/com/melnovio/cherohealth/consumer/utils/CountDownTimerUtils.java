/*
 * Drives a countdown on a get-code button. Each tick disables clicks, shows the whole seconds left
 * followed by the given suffix on one background, and colours the first two characters white. On
 * finish it restores the get-code label, click handling and the other background. The caller
 * begins the countdown with CountDownTimer.start.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;

/**
 * 计时工具
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private String viewStr;
    /**
     *
     * @param textView
     * @param millisInFuture 获取验证码时间
     * @param countDownInterval
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, String str) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.viewStr = str;

    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates the count, so 59999 ms left shows 59.
        mTextView.setText((millisUntilFinished / 1000)+viewStr);
        mTextView.setBackgroundResource(R.mipmap.bt_short_no);
        SpannableString spanString = new SpannableString(mTextView.getText().toString().trim());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.WHITE);
        //前两个字符（秒数）更改颜色
        spanString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spanString);
        //设置倒计时显示时间 ，时间格式是整数秒，所以要把获取的毫秒转化成秒
    }
    @Override
    public void onFinish() {
        mTextView.setText(MyApplication.getInstance().getString(R.string.login_get_code));
        mTextView.setClickable(true);//获取验证码按钮点击事件恢复
        mTextView.setBackgroundResource(R.mipmap.bt_short_ok);
    }
}
