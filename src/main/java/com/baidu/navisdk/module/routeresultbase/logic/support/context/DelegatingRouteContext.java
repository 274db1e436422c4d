/*
 * Forwards instance and model lookups to whatever RouteContext is currently assigned as delegate,
 * and answers null from both while none is set.
 */
package com.baidu.navisdk.module.routeresultbase.logic.support.context;

import androidx.annotation.Nullable;

import com.baidu.navisdk.module.routeresultbase.model.ModelAccessor;

/**
 * 委托模式的上下文，所有调用转发给 delegate，delegate 为空时返回 null
 */
public class DelegatingRouteContext extends RouteContext {

    /**
     * Read on every call, so reassigning it redirects later lookups at once.
     */
    public RouteContext delegate;

    @Override
    @Nullable
    public <T> T get(final Class<T> type) {

        if (delegate == null) {
            return null;
        }

        return delegate.get(type);
    }

    @Override
    public ModelAccessor getModels() {
        if (delegate == null) {
            return null;
        }

        return delegate.getModels();
    }
}
