/*
 * Adds a presenter and the IBaseView loading, login-timeout and lifecycle hooks to BaseFragment.
 * createPresenter runs in onCreate after super.onCreate, which is before onActivityCreated calls
 * initView and initData. The result is stored in both presenter fields and attached, and onDestroy
 * detaches it. Streams that use bindLifecycle end at the fragment's DESTROY event.
 */
package com.tortezo.baselib.base.mvp.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tortezo.baselib.R;
import com.tortezo.baselib.base.app.ActivityManager;
import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.baselib.base.util.TokenUtil;
import com.tortezo.gas.ui.user.container.UserContainerActivity;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements IBaseView {

    public P presenter;
    /** The same presenter under the name the Kotlin screens use. */
    public P mPresenter;

    @Override
    public void dismissLoading() {
        WaitDialog.dismiss();
    }

    @Override
    public void showLoginTimeout() {
        MessageDialog materialDialog = MessageDialog.build(context,
                getString(R.string.login_time_out),
                getString(R.string.login_again),
                getString(R.string.confirm),
                (dialogInterface, i) -> {
                    // Any BaseFragment subclass can navigate here. The token is cleared and all
                    // activities are finished before the container screen is started.
                    //清除Token
                    TokenUtil.INSTANCE.clearToken();
                    //将未销毁的Activity全部销毁
                    ActivityManager.INSTANCE.finishAll();
                    //启动ContainerActivity
                    navigateTo(UserContainerActivity.class);
                });
        materialDialog.showDialog();
        // The dialog is made non-cancelable on both the dialog object and its host fragment, when
        // present, so only the confirm button closes it.
        materialDialog.canCancel = false;
        DialogFragment dialogFragment;
        if((dialogFragment = materialDialog.hostFragment) != null) {
            dialogFragment.setCancelable(false);
        }
    }

    public abstract P createPresenter();

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void showLoading(String... msg) {
        String message = msg.length < 1 ? getString(R.string.loading) : msg[0];
        // Uses the context set in onCreate. As in the activity, an empty call shows the default
        // loading string, and otherwise only the first message is shown.
        WaitDialog.show(context, message, null, null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // mPresenter is copied from presenter once here, so reassigning one field later does not
        // update the other.
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached, but both fields keep their reference.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
