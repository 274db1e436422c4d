package com.tortezo.baselib.base.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * View层接口
 */
public interface IBaseView {

    void showLoginTimeout();

    void dismissLoading();

    /**
     * msg may be empty. Implementations then show a default loading text and use only the first
     * entry.
     */
    void showLoading(String... msg);

    <T> LifecycleTransformer<T> bindLifecycle();
}
