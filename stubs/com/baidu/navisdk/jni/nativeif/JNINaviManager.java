// Stand-in for the navigation engine's native manager (JNI): the engine's configuration bundles,
// by type, as the engine stand-in was given them.
package com.baidu.navisdk.jni.nativeif;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class JNINaviManager {
    public static final JNINaviManager sInstance = new JNINaviManager();

    public final Map<Integer, Bundle> configParams = new HashMap<>();

    /** Copies the configuration of the given type into out; without one, out stays as it is. */
    public boolean getConfigParamFromEngine(int type, Bundle out) {
        Bundle config = configParams.get(type);
        if (config == null) {
            return false;
        }
        out.putAll(config);
        return true;
    }
}
