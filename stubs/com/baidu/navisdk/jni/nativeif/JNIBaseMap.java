// Stand-in for the navigation engine's native map renderer (JNI). It draws nothing, and no frame
// asks for another one, so the map's GL view then renders on request only.
package com.baidu.navisdk.jni.nativeif;

public class JNIBaseMap {

    public static void GLInit() {
    }

    public static void GLResize(int width, int height, int offsetX, int offsetY, int flags) {
    }

    public static void UpdateNeedRender(boolean need) {
    }

    /** Draws one frame; returns 1 when another frame is needed at once, else 0. */
    public static int GLDraw() {
        return 0;
    }
}
