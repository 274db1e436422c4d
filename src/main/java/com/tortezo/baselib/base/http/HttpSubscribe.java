/*
 * Base subscriber for network calls that ties a request to an IBaseView. onStart can show a
 * loading indicator, onNext passes each item to the subclass's onSuccess, and onComplete or
 * onError hides the indicator again. onError turns each failure into a message for onFailure,
 * which by default shows a long toast. Status 500 is handled differently: it clears the stored
 * token and calls the view's login-timeout handler.
 */
package com.tortezo.baselib.base.http;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.tortezo.baselib.base.mvp.IBaseView;
import com.tortezo.baselib.base.util.TokenUtil;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class HttpSubscribe<T> extends DisposableSubscriber<T> {

   public abstract void onSuccess(T response);

    public void onFailure(String message) {
        ToastUtils.showLong(message);
    }

    public IBaseView view;
    public boolean isShowLoadingDialog;
    /**
     * view is used in onStart, onComplete and onError, so it must not be null.
     */
    public HttpSubscribe(@NonNull IBaseView view, boolean isShowLoadingDialog) {
        super();
        this.view = view;
        this.isShowLoadingDialog = isShowLoadingDialog;
    }

    @Override
    public void onComplete() {
        view.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        view.dismissLoading();
        if (e instanceof HttpApiException) {
            HttpApiException exception = (HttpApiException) e;
            // Status 500 is read as an expired login. The token is cleared before the view is
            // told, so a new login does not start with the stale token.
            if (exception.getStatus() == 500) {   //登录token过期,重新登录
                TokenUtil.instance.clearToken();
                view.showLoginTimeout();
            } else {
                onFailure(exception.getMessage());
            }
        } else if (e instanceof SocketTimeoutException) {
            onFailure( "网络链接超时，请检查您的网络状态，稍后重试！");
        } else if (e instanceof ConnectException) {
            onFailure( "网络链接异常，请检查您的网络状态");
        } else if (e instanceof UnknownHostException) {
            onFailure( "网络异常，请检查您的网络状态");
        } else {
            // Other errors pass their raw message, which can be null.
            onFailure( e.getMessage());
        }
    }

    @Override
    public void onNext(T response) {
        // An exception thrown by onSuccess is caught and printed here, so it never reaches
        // onError, and onComplete still hides the loading indicator.
        try {
            onSuccess(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isShowLoadingDialog) {
            view.showLoading();
        }
    }

}
