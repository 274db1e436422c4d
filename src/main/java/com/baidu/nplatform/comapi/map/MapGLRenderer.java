/*
 * Connects the native base map to a GLSurfaceView through the renderer callbacks. When the surface
 * is created it resets image resources, starts native GL, and stores the two GL info strings only
 * if they differ from the stored ones. When the surface is resized it passes the size to native
 * code and, outside route guide mode 2 and while no navi result is active, sets the map viewport
 * to the full surface with no animation. Each frame draws natively and keeps asking for frames
 * while the draw returns 1. It can also capture the frame for the driver tool and tells the
 * first-frame listener once.
 */
package com.baidu.nplatform.comapi.map;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeguide.RouteGuideParams;
import com.baidu.navisdk.jni.nativeif.JNIBaseMap;
import com.baidu.navisdk.naviresult.NaviResultManager;
import com.baidu.navisdk.util.common.GLInfoStore;
import com.baidu.navisdk.util.drivertool.DriverToolRecorder;
import com.baidu.navisdk.util.drivertool.DriverToolSwitches;
import com.baidu.nplatform.comapi.basestruct.MapStatus;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MapGLRenderer implements GLSurfaceView.Renderer {
    /**
     * Held weakly, so onDrawFrame skips all render-mode handling once the view is gone.
     */
    public WeakReference<GLSurfaceView> viewRef;
    /**
     * surfaceWidth and surfaceHeight are filled only while the driver tool is enabled and serve as
     * the capture size.
     */
    public int surfaceWidth;
    public int surfaceHeight;
    /**
     * Counts every onDrawFrame call; the listener fires only when it equals 1.
     */
    public int frameCount;
    public FirstFrameListener firstFrameListener;
    /**
     * Static, so it is shared by every renderer; onDrawFrame resends viewWidth and viewHeight
     * while it is at most 1.
     */
    public static int resizeCount = 0;
    public static int viewWidth = 0;
    public static int viewHeight = 0;

    public interface FirstFrameListener {
        void onFirstFrame();
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig gLConfig) {
        BNMapController.getInstance().ResetImageRes();
        JNIBaseMap.GLInit();
        String gLVersion = gl10.glGetString(7938);
        String gLRenderer = gl10.glGetString(7937);
        // A null stored value fails the check, so the strings are saved again.
        if (GLInfoStore.getInstance().getGlVersion() != null && GLInfoStore.getInstance().getGlVersion().equals(gLVersion)
                && GLInfoStore.getInstance().getGlRenderer() != null && GLInfoStore.getInstance().getGlRenderer().equals(gLRenderer)) {
            return;
        }
        GLInfoStore.getInstance().saveGlInfo(gLVersion, gLRenderer);
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        JNIBaseMap.GLResize(width, height, 0, 0, 0);
        BNMapController controller = BNMapController.getInstance();
        if (RouteGuideParams.getRouteGuideMode() != 2 && !NaviResultManager.getInstance().isActive()) {
            MapStatus mapStatus = controller.getMapStatus(false);
            if (mapStatus != null) {
                mapStatus.viewport.left = 0;
                mapStatus.viewport.top = 0;
                mapStatus.viewport.bottom = height;
                mapStatus.viewport.right = width;
                mapStatus.level = -1.0f;
                controller.setMapStatus(mapStatus, MapViewController.MapAnimationType.eAnimationNone);
            }
        }
        // With the driver tool on, the GL viewport is set directly and the size is kept for frame
        // captures.
        if (DriverToolSwitches.enabled) {
            GLES20.glViewport(0, 0, width, height);
            this.surfaceWidth = width;
            this.surfaceHeight = height;
        }
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        this.frameCount++;
        // Starting from 0, frames see 0 then 1 and resize both times; from the third frame on the
        // count is 2 and the step is skipped.
        if (resizeCount <= 1) {
            JNIBaseMap.GLResize(viewWidth, viewHeight, 0, 0, 0);
            resizeCount++;
        }
        JNIBaseMap.UpdateNeedRender(true);
        int drawResult = JNIBaseMap.GLDraw();
        GLSurfaceView glSurfaceView = this.viewRef.get();
        if (glSurfaceView != null) {
            // A result of 1 asks for another frame. Any other result drops the view to render mode
            // 0 if it is not there already.
            if (drawResult == 1) {
                glSurfaceView.requestRender();
            } else if (glSurfaceView.getRenderMode() != 0) {
                glSurfaceView.setRenderMode(0);
            }
        }
        try {
            if (DriverToolSwitches.enabled && DriverToolSwitches.recording) {
                DriverToolRecorder.getInstance().captureFrame(this.surfaceWidth, this.surfaceHeight, 1);
            }
        } catch (Exception e2) {
            DriverToolSwitches.setEnabled(false);
            e2.printStackTrace();
        }
        // Runs after the draw and capture of the first frame only.
        if (this.firstFrameListener != null && this.frameCount == 1) {
            this.firstFrameListener.onFirstFrame();
        }
    }
}
