/*
 * A lazily created singleton that passes pause and resume requests to a registered RenderListener.
 * The holder class builds the instance on the first getInstance call. Both requests do nothing
 * while no listener is set.
 */
package com.baidu.nplatform.comapi.map;

public class MapRenderManager {
    /**
     * Set directly, since there is no setter.
     */
    public RenderListener listener;

    public static class SingletonHolder {
        public static final MapRenderManager INSTANCE = new MapRenderManager();
    }

    private MapRenderManager() {
    }

    public static MapRenderManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void pauseRendering() {
        if (getListener() != null) {
            getListener().setRenderingEnabled(false);
        }
    }

    /**
     * Resume calls onResume rather than setRenderingEnabled(true).
     */
    public void resumeRendering() {
        if (getListener() != null) {
            getListener().onResume();
        }
    }

    public RenderListener getListener() {
        return this.listener;
    }

    public interface RenderListener {
        void onResume();

        void setRenderingEnabled(boolean enabled);
    }
}
