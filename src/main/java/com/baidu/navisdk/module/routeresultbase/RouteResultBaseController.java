package com.baidu.navisdk.module.routeresultbase;

import android.app.Activity;

import com.baidu.navisdk.module.routeresultbase.logic.support.context.RouteContext;
import com.baidu.navisdk.module.routeresultbase.model.ModelAccessor;
import com.baidu.navisdk.module.routeresultbase.model.ModelProvider;
import com.baidu.navisdk.module.routeresultbase.view.RouteResultPanel;

/**
 * Base of a route-result page's controller (car, motorbike): the page's root context. It holds the
 * page's activity, view, logic and vehicle panel, which the host sets, and the page's models, each
 * made once per type. Views reach it through a DelegatingRouteContext.
 *
 * @param <V> the page's view
 * @param <L> the page's logic
 * @param <M> the model of the page's vehicle panel
 */
public abstract class RouteResultBaseController<V, L, M> extends RouteContext {
    /** The page's vehicle type: 1 car, 2 motorbike. */
    public final int type;
    public Activity activity;
    public V view;
    public L logic;
    public RouteResultPanel<?, M> panel;
    public final ModelAccessor models = new ModelAccessor();

    public RouteResultBaseController(int type) {
        this.type = type;
        models.provider = new ModelProvider();
    }

    public abstract String getPageName();

    @Override
    public ModelAccessor getModels() {
        return models;
    }

    /** The first of this controller, its activity, view, logic and panel that is a type; null if none is. */
    @Override
    public <T> T get(Class<T> type) {
        for (Object part : new Object[] {this, activity, view, logic, panel}) {
            if (type.isInstance(part)) {
                return type.cast(part);
            }
        }
        return null;
    }
}
