package com.melnovio.cherohealth.consumer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.valrovio.commonlib.utils.SPUtils;

/**
 * Screen with a presenter. The presenter comes from createPresenter() and is attached before the
 * init hooks of BaseActivity run, so they can already send requests; it is detached (and its
 * requests cancelled) in onDestroy.
 */
public abstract class MvpActivity<P extends BasePresent> extends BaseActivity {

    protected P mPresenter;
    /**
     * Authorization header for the requests: "bearer " plus the stored access token, read when
     * the screen is created.
     */
    public String header;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        header = "bearer " + SPUtils.getAccessToken(this);
        mPresenter = createPresenter();
        // A screen that implements no view interface runs its presenter unattached.
        if (mPresenter != null && this instanceof MvpView) {
            mPresenter.attachView((MvpView) this);
        }
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    /**
     * Hides the soft keyboard that v's window shows.
     */
    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Dims the screen behind a popup: 0.4f while it shows, 1f to restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView(false);
        }
    }
}
