package com.melnovio.cherohealth.consumer.base;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters. Requests are added through addIOSubscription: they run on the io
 * scheduler and call back on the main thread, and detachView cancels those still running, so no
 * callback reaches a finished screen.
 */
public class BasePresent<V extends MvpView> extends MvpBasePresenter<V> {

    private CompositeSubscription mCompositeSubscription;

    /**
     * 注册订阅：io 线程请求，主线程回调
     */
    protected void addIOSubscription(Observable observable, Subscriber subscriber) {
        // An unsubscribed composite would cancel every new request at once, so a new one is made
        // after detachView.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Releases the view and cancels every request still running.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
    }
}
