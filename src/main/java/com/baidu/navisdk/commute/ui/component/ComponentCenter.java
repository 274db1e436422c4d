/*
 * Creates commute UI components on demand from the page configuration and caches one instance per
 * component name. init needs context and pageConfig assigned first; if either is null it returns
 * without setting initialized, so a later call tries again. getComponent runs init when needed,
 * then the factory looks up the config by class, builds the component by reflection and stores new
 * instances in the shared map.
 */
package com.baidu.navisdk.commute.ui.component;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.baidu.navisdk.commute.context.CommuteContext;
import com.baidu.navisdk.commute.ui.config.ComponentConfig;
import com.baidu.navisdk.commute.ui.config.PageConfig;
import com.baidu.navisdk.util.common.LogUtil;

import java.lang.reflect.InvocationTargetException;

/**
 * 功能描述：组件中心
 */
public class ComponentCenter {
    public ComponentFactory factory;
    /**
     * Volatile so the unsynchronized check in getComponent sees an init finished on another
     * thread.
     */
    public volatile boolean initialized;
    /**
     * Cache keyed by component name, shared by every factory call; entries are only added, never
     * removed.
     */
    public ArrayMap<String, Component> components = new ArrayMap<>();
    public PageConfig pageConfig;
    public CommuteContext context;

    private void createFactory() {
        factory = new ComponentFactory();
    }

    /**
     * Synchronized together with the flag check so concurrent callers create the factory only
     * once.
     */
    public synchronized void init() {
        if (initialized) {
            return;
        }
        long initTime = 0;
        if (LogUtil.LOGGABLE) {
            initTime = System.currentTimeMillis();
            LogUtil.e("CommuteUiComponentCenter", "init componentCenter --> mUiContext = " + context + " mPageConfig = " + pageConfig);
        }
        if (null == context) {
            return;
        }
        if (null == pageConfig) {
            return;
        }
        createFactory();
        // Set only after the factory exists, so a true flag always means factory is assigned.
        initialized = true;
        if (LogUtil.LOGGABLE) {
            LogUtil.e("CommuteUiComponentCenter", "init componentCenter cost " + (System.currentTimeMillis() - initTime) + "ms!!!");
        }
    }

    public <T extends Component> T getComponent(Class<T> clazz) {
        if (!initialized) {
            init();
        }
        // factory is assigned only by a successful init, which requires context and pageConfig to
        // be non-null.
        return factory.getComponent(clazz);
    }

    public class ComponentFactory {
        private ComponentFactory() {}

        @Nullable
        public synchronized <T extends Component> T getComponent(@NonNull Class<T> clazz) {
            // pageConfig builds its own configuration lazily on this first lookup.
            ComponentConfig componentConfig = pageConfig.getComponentConfig(clazz);
            return createComponent(componentConfig, clazz);
        }

        @Nullable
        @SuppressWarnings("unchecked")
        public synchronized <T extends Component> T createComponent(ComponentConfig component, @NonNull final Class<T> clazz) {
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteUiComponentCenter", "create --> clz = " + clazz + " component = " + component);
            }
            T uiComponent;
            // A class with no config, or a disabled config, yields null and creates nothing.
            if (null == component || !component.enabled) {
                return null;
            }
            String componentName = component.name;
            boolean newInstance = false;
            // A cached instance with the same name is reused, so each name maps to at most one
            // component.
            uiComponent = (T) components.get(componentName);
            if (uiComponent == null) {
                try {
                    // The component class needs a public (CommuteContext, ComponentConfig)
                    // constructor, since getConstructor finds public ones only; each reflective
                    // failure is logged when logging is on and returns null without caching.
                    uiComponent = (T) component.componentClass.getConstructor(CommuteContext.class, ComponentConfig.class).newInstance(context, component);
                    newInstance = true;
                } catch (NoSuchMethodException e) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.printException("commute ui component create NoSuchMethodException", e);
                    }
                    return null;
                } catch (IllegalAccessException e) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.printException("commute ui component create IllegalAccessException", e);
                    }
                    return null;
                } catch (InstantiationException e) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.printException("commute ui component create InstantiationException", e);
                    }
                    return null;
                } catch (InvocationTargetException e) {
                    if (LogUtil.LOGGABLE) {
                        LogUtil.printException("commute ui component create InvocationTargetException", e);
                    }
                    return null;
                }
            }
            if (LogUtil.LOGGABLE) {
                LogUtil.e("CommuteUiComponentCenter", "create --> uiComponent = " + uiComponent);
            }
            // Guards against a config whose class does not match the requested type; only newly
            // built instances are added to the cache.
            if (clazz.isInstance(uiComponent)) {
                T component2 = clazz.cast(uiComponent);
                if (newInstance) {
                    components.put(componentName, component2);
                }
                return component2;
            }
            return null;
        }
    }
}
