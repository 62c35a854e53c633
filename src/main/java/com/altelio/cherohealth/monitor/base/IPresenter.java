/*
 * Presenter lifecycle contract: attach a BaseView when the screen starts and detach it when the
 * screen ends.
 */
package com.altelio.cherohealth.monitor.base;

public interface IPresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
