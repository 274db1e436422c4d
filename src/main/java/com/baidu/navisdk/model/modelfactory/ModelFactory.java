package com.baidu.navisdk.model.modelfactory;

import com.baidu.navisdk.util.common.LogUtil;

import java.util.HashMap;
import java.util.Map;

/** One shared model per name, made on first request from the class of that name in this package. */
public class ModelFactory {
    private static final ModelFactory INSTANCE = new ModelFactory();

    private final Map<String, Object> models = new HashMap<>();

    public static ModelFactory getInstance() {
        return INSTANCE;
    }

    public synchronized Object getModel(String name) {
        Object model = models.get(name);
        if (model == null) {
            try {
                model = Class.forName(ModelFactory.class.getPackage().getName() + "." + name).newInstance();
                models.put(name, model);
            } catch (ReflectiveOperationException e) {
                LogUtil.e("ModelFactory", "no model " + name + ": " + e);
            }
        }
        return model;
    }
}
