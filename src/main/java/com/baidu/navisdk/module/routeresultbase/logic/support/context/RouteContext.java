package com.baidu.navisdk.module.routeresultbase.logic.support.context;

import com.baidu.navisdk.framework.interfaces.InstanceProvider;
import com.baidu.navisdk.module.routeresultbase.model.ModelAccessor;

/**
 * 路线结果页的上下文对象
 */
public abstract class RouteContext implements InstanceProvider {

    /**
     * 获取 model 管理类
     */
    public abstract ModelAccessor getModels();

}
