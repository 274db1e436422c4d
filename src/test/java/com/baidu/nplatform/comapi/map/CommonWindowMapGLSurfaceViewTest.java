/*
 * Runs the map surface view's renderer by hand on the test thread, in the order a GL thread would
 * call it. The renderer records GL strings and the viewport, reports the first frame once per
 * surface, and drops the view to on-request rendering. MapRenderManager, given the view as its
 * listener, forwards pause and resume to it; the test reads that from error-level log lines under
 * the view's tag.
 */
package com.baidu.nplatform.comapi.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.opengl.GLSurfaceView;
import android.util.Log;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.framework.ContextProvider;
import com.baidu.navisdk.util.common.GLInfoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonWindowMapGLSurfaceViewTest {

    /** The host map app's part: it makes the view, hands it to MapRenderManager and runs a surface. */
    @Test
    public void viewRunsItsRendererAndMapRenderManagerPausesAndResumesIt() {
        Application app = RuntimeEnvironment.getApplication();
        ContextProvider.getInstance().setContext(app);
        CommonWindowMapGLSurfaceView view = new CommonWindowMapGLSurfaceView(app);
        MapRenderer renderer = view.renderer;
        // The renderer holds a reference back to the view it drives, and that reference is the
        // same object.
        assertSame(view, renderer.viewRef.get());
        assertEquals(GLSurfaceView.RENDERMODE_CONTINUOUSLY, view.getRenderMode());

        // What the GL thread calls on a new 480 x 800 surface.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> (int) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "test renderer");
        List<String> frames = new ArrayList<>();
        renderer.firstFrameListener = () -> frames.add("first");
        // Same order as a GL thread: create, resize to 480 x 800, then two frames.
        renderer.onSurfaceCreated(gl, null);
        renderer.onSurfaceChanged(gl, 480, 800);
        renderer.onDrawFrame(gl);
        renderer.onDrawFrame(gl);
        assertEquals("OpenGL ES 2.0", GLInfoStore.getInstance().getGlVersion());
        assertEquals("test renderer", GLInfoStore.getInstance().getGlRenderer());
        // The surface height becomes the map viewport's bottom edge.
        assertEquals(800, BNMapController.getInstance().getMapStatus(false).viewport.bottom);
        // Two frames drawn, one report: the listener fires only on the first frame of a surface.
        assertEquals(1, frames.size());
        // The engine asked for no further frame, so the view now renders on request only.
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY, view.getRenderMode());

        // The surface goes; the first frame on the next one is reported again.
        view.surfaceDestroyed(view.getHolder());
        renderer.onDrawFrame(gl);
        assertEquals(2, frames.size());

        MapRenderManager.getInstance().listener = view;
        // Cleared so only the log lines from pause and resume are collected below.
        ShadowLog.clear();
        MapRenderManager.getInstance().pauseRendering();
        MapRenderManager.getInstance().resumeRendering();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CommonWindowMapGLSurfaceView")) {
            if (item.type == Log.ERROR) {
                // Trimmed because the logged messages carry surrounding spaces.
                calls.add(item.msg.trim());
            }
        }
        assertEquals("[onPause:  -->, onResume:  -->]", calls.toString());
    }
}
