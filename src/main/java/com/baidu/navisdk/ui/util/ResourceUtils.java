package com.baidu.navisdk.ui.util;

import com.baidu.navisdk.util.jar.JarUtils;

/** String look-up in the SDK's resources; ResUtils and UiResources are the same under other names. */
public class ResourceUtils {

    public static String getString(int id) {
        return JarUtils.getResources().getString(id);
    }
}
