/*
 * Base fragment. onCreateView inflates getLayoutId() and binds views with ButterKnife.
 * onViewCreated then takes the host activity as context, builds the bearer header and the
 * English-locale flag, and runs init, initView, initData and initListener in that order. It also
 * provides toasts and a lazily built loading dialog. Views are unbound in onDestroyView and the
 * dialog is dismissed in onDestroy.
 */
package com.altelio.cherohealth.monitor.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valrovio.commonlib.dialog.LoadingDialog;
import com.valrovio.commonlib.utils.SPUtils;

public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;
    public String header;
    private LoadingDialog mLoadingDialog;
    public Context mContext;
    public boolean isEn = false;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext is assigned only here, after onCreateView. Until then it is null, so the toast
        // and loading helpers must not run before the view exists.
        this.mContext = getActivity();
        header = "bearer " + SPUtils.getAccessToken(mContext);
        if (getResources().getConfiguration().locale.getLanguage().equals("en")) {
            isEn = true;
        }
        init();
        initView();
        initData();
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void showLoading() {
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(mContext);
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
    }

    public void showMessage(int msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(CharSequence msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding when the view is destroyed drops references to views that no longer exist,
        // while the fragment instance itself may remain.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
        mLoadingDialog = null;
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }
}
