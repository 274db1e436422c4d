package com.baidu.navisdk.framework.interfaces;

/** Hands out the instance that stands for a type, or null when there is none. */
public interface InstanceProvider {
    <T> T get(Class<T> type);
}
