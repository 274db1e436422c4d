/*
 * Calls onLazyLoad each time the fragment is marked visible after its root view exists; a
 * visibility hint that arrives before onCreateView sets rootView triggers nothing here.
 */
package com.tortezo.baselib.base.mvp.ui;

import com.tortezo.baselib.base.mvp.BasePresenter;
import com.tortezo.baselib.base.mvp.IBaseView;

/**
 * 支持懒加载的Fragment基类
 * 视图已创建且对用户可见时回调 onLazyLoad
 */
public abstract class BaseLazyFragment<P extends BasePresenter> extends BaseMvpFragment<P> implements IBaseView {

    /**
     * 对用户可见且视图已创建时触发懒加载
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null && getUserVisibleHint()) {
            onLazyLoad();
        }
    }

    /**
     * 视图已创建且对用户可见时执行
     */
    public abstract void onLazyLoad();


}
