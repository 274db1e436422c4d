package com.tortezo.baselib.base.mvp;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Presenter与View、Model交互的处理基类
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {

    /**
     * Calls to proxyView reach the view only while viewRef still holds it. After detachView they
     * return null and the view is not touched.
     */
    public V proxyView;
    /** The same proxy under the name most callers use. */
    public V view;
    public M model;
    public WeakReference<V> viewRef;

    public void attachView(V view) {
        // view must not be null. The proxy implements only the interfaces that the view's own
        // class declares, so V must be one of them or the cast fails.
        viewRef = new WeakReference<>(view);
        //动态代理 view 防止出现 空指针 的 bug
        proxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(),
                view.getClass().getInterfaces(),
                new MvpViewHandler(viewRef.get()));
        this.view = proxyView;
        // The model is created once and survives re-attaching. Only detachView clears it.
        if (model == null) {
            model = createModel();
        }
    }

    /**
     * viewRef is cleared only when it still refers to a view. The model is always dropped.
     */
    public void detachView() {
        model = null;
        boolean refNotNull = (viewRef != null && viewRef.get() != null);
        if (refNotNull) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Whether a call is forwarded depends on the outer viewRef, not on the view held here.
     */
    public class MvpViewHandler implements InvocationHandler {

        public IBaseView view;

        public MvpViewHandler(IBaseView view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            //如果V层没被销毁, 执行V层的方法.
            boolean refNotNull = (viewRef != null && viewRef.get() != null);
            if (refNotNull) {
                // Exceptions thrown by the view arrive wrapped in InvocationTargetException.
                return method.invoke(view, args);
            } else {// 如果V层已经被销毁,不再执行V层的方法。（解决异步）
                return null;
            }
        }
    }


    /**
     * 创建Model实例
     */
    public abstract M createModel();

}
