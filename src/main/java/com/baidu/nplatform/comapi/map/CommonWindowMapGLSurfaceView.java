/*
 * Renders the map for a common window through a MapRenderer, as a transparent OpenGL ES 2 layer
 * drawn above media surfaces. The constructor fixes the surface format, the EGL config and
 * continuous rendering before any surface exists. MapRenderManager toggles drawing through
 * setRenderingEnabled, which maps onto GLSurfaceView's pause and resume. Surface destruction is
 * forwarded to the renderer after the GL thread has handled it.
 */
package com.baidu.nplatform.comapi.map;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import com.baidu.navisdk.util.common.EglUtil;
import com.baidu.navisdk.util.common.LogUtil;

import java.lang.ref.WeakReference;

public class CommonWindowMapGLSurfaceView extends GLSurfaceView implements MapRenderManager.RenderListener {

    public MapRenderer renderer;

    public CommonWindowMapGLSurfaceView(Context context) {
        super(context);
        LogUtil.e("CommonWindowMapGLSurfaceView", "Constructor: --> ");
        // These settings must come before setRenderer, because GLSurfaceView rejects context and
        // EGL config changes once a renderer is set.
        setEGLContextClientVersion(2);
        // The transparent format plus media-overlay Z order lets the map draw above other surfaces
        // while its cleared areas stay see-through.
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        setZOrderMediaOverlay(true);
        try {
            // Use an RGBA8888 config with a 24-bit depth buffer if supported.
            if (EglUtil.isEglConfigSupported(8, 8, 8, 8, 24, 0)) {
                setEGLConfigChooser(8, 8, 8, 8, 24, 0);
            } else {
                // Passing true asks for the default config with a depth buffer.
                setEGLConfigChooser(true);
            }
        } catch (IllegalArgumentException e) {
            // No suitable EGL config. Fall back to the default chooser with a depth buffer.
            setEGLConfigChooser(true);
        }
        initRenderer();
    }

    public void initRenderer() {
        // The weak reference keeps the renderer from holding this view alive.
        renderer = new MapRenderer(new WeakReference<>(this));
        setRenderer(renderer);
        // Draws every frame; pausing through setRenderingEnabled is what stops drawing.
        setRenderMode(RENDERMODE_CONTINUOUSLY);
    }

    public void refreshRenderer() {
        if (renderer != null) {
            renderer.refresh();
        }
    }

    @Override
    public void onPause() {
        LogUtil.e("CommonWindowMapGLSurfaceView", "onPause:  --> ");
        super.onPause();
    }

    @Override
    public void onResume() {
        LogUtil.e("CommonWindowMapGLSurfaceView", "onResume:  --> ");
        super.onResume();
    }

    /** As MapRenderManager's listener: pausing stops the GL thread's rendering, onResume restarts it. */
    @Override
    public void setRenderingEnabled(boolean enabled) {
        if (enabled) {
            onResume();
        } else {
            onPause();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        LogUtil.e("CommonWindowMapGLSurfaceView", "surfaceChanged:  --> ");
        super.surfaceChanged(holder, format, w, h);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        super.surfaceCreated(holder);
        LogUtil.e("CommonWindowMapGLSurfaceView", "surfaceCreated:  --> ");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.e("CommonWindowMapGLSurfaceView", "surfaceDestroyed:  --> ");
        // Super runs first, since it waits for the GL thread to release the surface before the
        // renderer is told.
        super.surfaceDestroyed(holder);
        if (renderer != null) {
            renderer.onSurfaceDestroyed();
        }
    }

}
