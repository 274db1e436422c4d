package com.baidu.navisdk.module.routeresultbase.model;

/**
 * 路线结果页的存储层，用于管理各种 model 的获取和新建
 *
 * @hide  Hide this class while creating javadocs.
 */
public class ModelAccessor {

    public ModelProvider provider;

    /**
     * 获取指定 type 对应的 model 对象
     * @param type 获取对象的 class 对象
     * @param <T> 获取对象的泛型参数
     * @return type 对应的 model 对象，为 type 类型或子类型实例
     */
    public <T extends RouteModel> T getModel(final Class<T> type) {
        // The provider must be assigned first; a null provider here throws NullPointerException.
        return provider.get(type);
    }

}
