/*
 * Base class for route-result views: it extends the delegating route context and adds a public
 * callback field.
 */
package com.baidu.navisdk.module.routeresultbase.view;

import com.baidu.navisdk.module.routeresultbase.interfaces.RouteResultCallback;
import com.baidu.navisdk.module.routeresultbase.logic.support.context.DelegatingRouteContext;

public abstract class RouteResultViewBase extends DelegatingRouteContext {
    public RouteResultCallback callback;
}
