/*
 * Adds a presenter and the IBaseView loading, login-timeout and lifecycle hooks to BaseActivity.
 * The presenter is attached before super.onCreate runs initView, then detached and dropped after
 * super.onDestroy. Streams that use bindLifecycle end at the DESTROY event.
 */
package com.tortezo.baselib.base.mvp.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.LogUtils;
import com.tortezo.baselib.R;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements IBaseView {

    public P presenter;

    @Override
    public void dismissLoading() {
        // Errors from dismissing the wait dialog are logged, not thrown.
        try {
            WaitDialog.dismiss();
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    @Override
    public void showLoginTimeout() {
        MessageDialog materialDialog = MessageDialog.build(context,
                getString(R.string.login_time_out),
                getString(R.string.login_again),
                getString(R.string.confirm),
                (dialogInterface, i) -> {
                    onLoginConfirmed();
                });
        materialDialog.showDialog();
        // The dialog is made non-cancelable on both the dialog object and its host fragment, when
        // there is one, so only the confirm button closes it, which calls onLoginConfirmed.
        materialDialog.canCancel = false;
        DialogFragment dialogFragment;
        if((dialogFragment = materialDialog.hostFragment) != null) {
            dialogFragment.setCancelable(false);
        }
    }

    public abstract P createPresenter();

    public abstract void onLoginConfirmed();

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void showLoading(String... msg) {
        // With no argument the default loading string is shown; otherwise only the first message
        // is used, so showLoading("Saving", "x") shows Saving.
        String message = msg.length < 1 ? getString(R.string.loading) : msg[0];
        WaitDialog.show(this, message, null, null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate so the presenter is already attached when BaseActivity's
        // onCreate calls initView.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }
}
