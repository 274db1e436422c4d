/*
 * Reports page start and page end to MobclickAgent, naming each page by the class's fully
 * qualified name.
 */
package com.tortezo.gas.utils;

import com.umeng.analytics.MobclickAgent;

public class UMengUtils {
    public static void trackPageStart(Class clazz) {
        MobclickAgent.onPageStart(clazz.getName());
    }

    public static void trackPageEnd(Class clazz) {
        MobclickAgent.onPageEnd(clazz.getName());
    }
}
