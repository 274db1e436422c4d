/*
 * Reads the current GL surface into a PNG under the app's files folder. The file name carries the
 * frame type and a counter kept in the shared instance. captureFrame must run on the thread that
 * owns the GL context, after drawing, because glReadPixels reads that context's framebuffer.
 */
package com.baidu.navisdk.util.drivertool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;

import com.baidu.navisdk.framework.ContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Records map frames for the driver test tool, as PNG files under drivertool/ in the app's files. */
public class DriverToolRecorder {
    private static final DriverToolRecorder INSTANCE = new DriverToolRecorder();

    private int frameNumber;

    public static DriverToolRecorder getInstance() {
        return INSTANCE;
    }

    /** Reads the current GL surface back and saves it; called on the GL thread after a draw. */
    public void captureFrame(int width, int height, int type) throws IOException {
        Context context = ContextProvider.getInstance().getContext();
        if (width <= 0 || height <= 0 || context == null) {
            return;
        }
        // Four bytes per RGBA pixel: a 1080 by 1920 surface takes 8,294,400 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.copyPixelsFromBuffer(pixels);
        Matrix flip = new Matrix();
        // GL rows start at the bottom while Bitmap rows start at the top, so the image is mirrored
        // vertically.
        flip.preScale(1f, -1f);
        frame = Bitmap.createBitmap(frame, 0, 0, width, height, flip, false);
        File dir = new File(context.getFilesDir(), "drivertool");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The counter advances after the name is built, so the first file is frame_<type>_0.png.
        // The counter is never reset and is shared across all types.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "frame_" + type + "_" + frameNumber++ + ".png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
