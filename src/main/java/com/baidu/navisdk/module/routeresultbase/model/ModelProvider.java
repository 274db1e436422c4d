/*
 * Caches route-page models by class and builds a missing one on first request. get checks the map
 * and returns a hit that is an instance of the requested type; otherwise it asks the factory for a
 * new object, stores it under its runtime class and returns it. The default factory calls the
 * no-argument constructor. Because get is synchronized, two get calls cannot both miss and each
 * build a model.
 */
package com.baidu.navisdk.module.routeresultbase.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.navisdk.util.common.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 路线结果页数据提供者
 *
 * @hide  Hide this class while creating javadocs.
 */
public class ModelProvider {

    /**
     * model 存储对象
     */
    public Map<Class<?>, RouteModel> models = new ConcurrentHashMap<>();

    /**
     * model 新建工厂类
     */
    public final ModelFactory factory = new DefaultModelFactory();


    /**
     * 根据 model 的 class 对象获取对应的对象，不存在时通过工厂新建并缓存
     * @param type   model的class对象
     * @param <T> 请求的model的类型参数
     * @return Model Object。如果为子类，则直接强转；无法新建时返回 null。
     */
    public synchronized <T extends RouteModel> T get(final Class<T> type) {

        // A missing entry gives null, and isInstance(null) is false, so absence falls through to
        // creation.
        final RouteModel model = models.get(type);

        if (type.isInstance(model)) {
            return type.cast(model);
        }

        if (LogUtil.LOGGABLE) {
            LogUtil.e("ModelProvider",
                    "get model, model is null, create new model, type = "
                            + type);
        }

        final RouteModel newModel = factory.create(type);

        if (newModel == null) {
            if (LogUtil.LOGGABLE) {
                LogUtil.printException("get() model is null, and can not new model!",
                        new RuntimeException("Cannot create an instance of " + type));
            }
            return null;
        }

        // Keyed by the runtime class; with the default factory that equals type, so the next get
        // for the same type hits the cache.
        models.put(newModel.getClass(), newModel);
        return type.cast(newModel);
    }

    public interface ModelFactory {
        @Nullable
        <T extends RouteModel> T create(@NonNull Class<T> modelClass);
    }
    public static class DefaultModelFactory implements ModelFactory {
        @Nullable
        @Override
        public <T extends RouteModel> T create(@NonNull Class<T> modelClass) {
            //noinspection TryWithIdenticalCatches
            try {
                return modelClass.newInstance();
            } catch (InstantiationException e) {
                // The failure is only thrown when logging is on; otherwise control reaches the
                // final return null, which get treats as a failed creation.
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("DefaultModelFactory", "create model InstantiationException, e = " + e);
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            } catch (IllegalAccessException e) {
                if (LogUtil.LOGGABLE) {
                    LogUtil.e("DefaultModelFactory", "create model IllegalAccessException, e = " + e);
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);

                }
            }
            return null;
        }
    }
}
