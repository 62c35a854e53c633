/*
 * Callbacks a presenter uses to show toasts and a loading indicator on its screen.
 */
package com.altelio.cherohealth.monitor.base;

public interface BaseView {

    void showMessage(int msg);

    void showMessage(CharSequence msg);

    void showLoading();

    void dismissLoading();
}
