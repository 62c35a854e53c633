package com.melnovio.cherohealth.consumer.base;

import androidx.annotation.StringRes;

/**
 * Its method signatures match BaseActivity's loading and message methods, so screens extending
 * BaseActivity already provide them.
 */
public interface BaseMvpView extends MvpView {

    /**
     * 显示加载中
     */
    void showLoading();


    /**
     * used for show some message.
     *
     * @param resId Message to be shown.
     */
    void showMessage(@StringRes int resId);

    /**
     * used for show some message.
     *
     * @param message Text message.
     */
    void showMessage(CharSequence message);

    /**
     * 隐藏加载中
     */
    void dismissLoading();

}
