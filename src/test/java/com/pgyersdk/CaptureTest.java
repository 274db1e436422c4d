/*
 * Captures an activity's decor view through the capture pipeline and checks where the result goes.
 * capture() runs a screenshot task on the test thread and then idles the main looper so that
 * posted callbacks run. A laid-out activity yields a saved JPEG whose Uri reaches the saver's
 * listener; an activity that was only created ends with a CaptureFailedException in the failure
 * callback.
 */
package com.pgyersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.pgyersdk.capture.CaptureCallbacks;
import com.pgyersdk.capture.CaptureHandler;
import com.pgyersdk.capture.CaptureManager;
import com.pgyersdk.capture.ScreenshotSaver;
import com.pgyersdk.capture.callback.CaptureResult;
import com.pgyersdk.capture.exception.CaptureFailedException;
import com.pgyersdk.capture.render.ScreenshotTask;

import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Plays the feedback screen's part: captures the current activity and saves it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {
    /**
     * Collects whatever the callbacks deliver, a Uri or a Throwable, in arrival order.
     */
    private final List<Object> results = new ArrayList<>();

    private void capture(Activity activity) {
        CaptureHandler handler = new CaptureHandler();
        // The handler reports to the manager for this activity, which holds the listener each test
        // sets.
        handler.manager = CaptureManager.getInstance(activity);
        ScreenshotTask task = new ScreenshotTask();
        task.activity = activity;
        task.handler = handler;
        task.views = new View[] {activity.getWindow().getDecorView()};
        task.run();
        // Delivery is posted to the main looper, so it must be idled before results is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesTheActivityAsJpegAndHandsOnItsUri() throws Exception {
        // setup() runs the activity to resumed, so the decor view gets a real size once laid out.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout content = new FrameLayout(activity);
        content.setBackgroundColor(Color.BLUE);
        activity.setContentView(content);
        // Idling lays out the blue content before capture.
        shadowOf(Looper.getMainLooper()).idle();
        ScreenshotSaver saver = new ScreenshotSaver();
        saver.activity = activity;
        saver.activityRef = new WeakReference<>(activity);
        saver.listener = new CaptureCallbacks.ScreenshotListener() {
            @Override public void onImageSaved(Uri result) { results.add(result); }
            @Override public void onImageFailed(Throwable throwable) { results.add(throwable); }
        };
        // Sets the saver as the manager's capture listener, so the saved image's Uri goes to the
        // listener above.
        CaptureManager.getInstance(activity).captureListener = saver;

        capture(activity);

        // The cast fails if the first result is a Throwable instead of a Uri.
        Uri uri = (Uri) results.get(0);
        byte[] jpeg = Files.readAllBytes(Paths.get(uri.getPath()));
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        View window = activity.getWindow().getDecorView();
        // The saved image keeps the window's full size, unscaled.
        assertEquals(window.getWidth(), saved.getWidth());
        assertEquals(window.getHeight(), saved.getHeight());
        int pixel = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // JPEG is lossy, so the centre pixel is checked against thresholds instead of exact
        // Color.BLUE.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);
    }

    @Test
    public void anActivityWithNothingToCaptureEndsInTheFailureCallback() {
        // create() alone never lays out the window, so the decor view has no size to capture.
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        CaptureManager.getInstance(activity).captureListener = new CaptureResult() {
            @Override public void onFailed(Throwable e) { results.add(e); }
        };

        capture(activity);

        assertTrue(results.get(0) instanceof CaptureFailedException);
    }
}
