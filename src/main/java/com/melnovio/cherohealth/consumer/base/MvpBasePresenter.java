/*
 * Holds the attached view through a weak reference, so the presenter does not keep the view alive;
 * attachView replaces any earlier view.
 */
package com.melnovio.cherohealth.consumer.base;

import java.lang.ref.WeakReference;

public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private WeakReference<V> viewRef;

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachView(V mvpView) {
        viewRef = new WeakReference<V>(mvpView);
    }

    /**
     * Returns null before attachView, after detachView, or once the view has been garbage
     * collected.
     */
    public V getView() {
        if (viewRef == null)
            return null;
        V mvpView = viewRef.get();
        return mvpView;
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
