/*
 * Reads the current GL frame into the caller's buffer and then releases a waiting thread through
 * the latch. It must run on the thread that owns the current EGL context. The buffer needs width ×
 * height ints, one per four-byte RGBA pixel, so 1080 × 1920 needs 2,073,600.
 */
package com.pgyersdk.capture.render;

import java.nio.IntBuffer;
import java.util.concurrent.CountDownLatch;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

public final class PixelReader implements Runnable{
    public final int width;
    public final int height;
    public final IntBuffer pixels;
    public final CountDownLatch latch;

    public PixelReader(int width, int height, IntBuffer pixels, CountDownLatch latch) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.latch = latch;
    }

    @Override
    public void run() {
        EGL10 eglCur = (EGL10) EGLContext.getEGL();
        // Waits for and finishes the pending GL calls so that the read sees a completed frame.
        eglCur.eglWaitGL();
        GL10 gl = (GL10) eglCur.eglGetCurrentContext().getGL();
        gl.glFinish();
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Read the finished frame back as RGBA and release the waiting thread
        gl.glReadPixels(0, 0, this.width, this.height + 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, this.pixels);
        // Still reached after an interrupted sleep, so the waiting thread is released.
        this.latch.countDown();
    }
}
