package com.baidu.nplatform.comapi.map;

import android.opengl.GLSurfaceView;

import java.lang.ref.WeakReference;

/** The renderer of the map's GL view: MapGLRenderer bound to its view. */
public class MapRenderer extends MapGLRenderer {

    public MapRenderer(WeakReference<GLSurfaceView> viewRef) {
        this.viewRef = viewRef;
    }

    /** Asks the view for a new frame, also when it renders on request only. */
    public void refresh() {
        GLSurfaceView view = viewRef.get();
        if (view != null) {
            view.requestRender();
        }
    }

    /** The surface is gone: the next surface's first frame is reported again. */
    public void onSurfaceDestroyed() {
        frameCount = 0;
    }
}
