/*
 * Base presenter. It holds its view through a weak reference and collects the disposables of the
 * RxJava work it starts, so detachView both releases the view and cancels pending subscriptions. A
 * subclass attaches a view, starts requests through addIODisposable, and reads the view back with
 * getView().
 */
package com.altelio.cherohealth.monitor.base;

import android.annotation.SuppressLint;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class BasePresenter<T extends BaseView> implements IPresenter<T> {

    /**
     * A weak reference stops a presenter that outlives its screen from keeping that screen alive.
     */
    private WeakReference<T> mView;
    private CompositeDisposable mComposite;
    public Context mContext;

    //net
    @SuppressLint("CheckResult")
    protected void addIODisposable(Observable observable, Observer observer) {
        // The composite is rebuilt once disposed, because a disposed CompositeDisposable
        // immediately disposes anything added to it. This lets the presenter start new work after
        // detachView.
        if (mComposite == null || mComposite.isDisposed())
            mComposite = new CompositeDisposable();
        // Work subscribes on the io scheduler and delivers to the observer on the main thread.
        // doOnSubscribe records each subscription so that detachView can cancel it.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mComposite.add(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void addContext(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(T view) {
        mView = new WeakReference<>(view);
    }

    /**
     * Returns null before attachView, after detachView, or once the view has been
     * garbage-collected, so callers must check for null.
     */
    public T getView() {
        return null == mView ? null : mView.get();
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView.clear();
            mView = null;
        }
        if (mComposite != null && !mComposite.isDisposed()) {
            mComposite.dispose();
        }
    }
}
