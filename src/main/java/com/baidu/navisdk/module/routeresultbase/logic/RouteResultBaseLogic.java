package com.baidu.navisdk.module.routeresultbase.logic;

/**
 * Base of a route-result page's logic over the page's state.
 *
 * @param <A> what the logic acts on
 * @param <S> the page's state
 */
public abstract class RouteResultBaseLogic<A, S extends RouteResultBaseState> {
    public S state;

    public abstract void setRouteFlag(boolean value);
}
