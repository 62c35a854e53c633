package com.melnovio.cherohealth.consumer.base;

/**
 * Presenters receive their view through attachView and release it in detachView.
 */
public interface MvpPresenter<V extends MvpView> {

    /**
     * Set or attach the view to this presenter
     */

    void attachView(V mvpView);


    /**
     * Detach the view from this presenter
     *
     * @param retainInstance 是否保留实例
     */
    void detachView(boolean retainInstance);

}
