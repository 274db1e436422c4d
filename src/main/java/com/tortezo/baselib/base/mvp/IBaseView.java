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

    /** Ends a stream with the view's lifecycle (the Rx base screens supply it). */
    <T> LifecycleTransformer<T> bindToLifecycle();

    default <T> LifecycleTransformer<T> bindToLife() {
        return bindLifecycle();
    }
}
