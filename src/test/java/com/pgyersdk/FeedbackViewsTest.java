/*
 * Drives the feedback screen's views as a user would and checks what they draw, store and show.
 * The voice record layout reports sound levels to a VoiceLevelView through the callback given in
 * setUp(). A press records, a release keeps the note in shared preferences, and a cancel or a
 * missing microphone permission drops it with a toast. Other tests draw views into bitmaps to
 * compare pixels, and the last checks state-dependent button backgrounds.
 */
package com.pgyersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.pgyersdk.feedback.indicator.CountShape;
import com.pgyersdk.feedback.indicator.PressStateButton;
import com.pgyersdk.feedback.indicator.ShapeButton;
import com.pgyersdk.feedback.indicator.SketchView;
import com.pgyersdk.feedback.indicator.VoiceLevelView;
import com.pgyersdk.feedback.indicator.VoiceRecordLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Plays the feedback screen's part: shows the SDK's views and drives them as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackViewsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private VoiceLevelView levelView;
    private VoiceRecordLayout recorder;

    @Before
    public void setUp() {
        // The provider is registered before any view is built.
        Robolectric.setupContentProvider(PgyerProvider.class);
        levelView = new VoiceLevelView(app);
        // Every level the recorder reports goes straight to levelView.updateLevel.
        recorder = new VoiceRecordLayout(app, levelView::updateLevel);
    }

    /**
     * Lays the view out at exactly width × height and renders it into a fresh ARGB bitmap, without
     * any window.
     */
    private static Bitmap draw(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts only exact Color.WHITE pixels; anti-aliased edges do not count.
     */
    private static int whitePixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += bitmap.getPixel(x, y) == Color.WHITE ? 1 : 0;
            }
        }
        return count;
    }

    private void touch(View view, int action) {
        // Down time and event time are 0, and the point is (10, 10) inside the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    @Test
    public void voiceLevelViewShowsMoreBarsForAHigherLevel() {
        levelView.updateLevel(1, -1);
        int low = whitePixels(draw(levelView, 400, 400));
        // Level 7 must draw more white than level 1, so more bars light up as the level rises.
        levelView.updateLevel(7, -1);
        assertTrue(whitePixels(draw(levelView, 400, 400)) > low);
    }

    @Test
    public void pressRecordsAndReleaseKeepsTheVoiceNote() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(recorder.recordButton, MotionEvent.ACTION_DOWN);
        // While pressed, the button shows a different label than at rest.
        assertEquals("#1073", recorder.recordButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Right after recording starts, the level reported after 250 ms is 0.
        assertEquals(0, levelView.level);
        // A real sleep, because the note's length comes from wall time; 1.1 s is stored as 1".
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        touch(recorder.recordButton, MotionEvent.ACTION_UP);

        // Keeping the note hides the record button and shows the done button.
        assertEquals(View.GONE, recorder.recordButton.getVisibility());
        assertEquals(View.VISIBLE, recorder.doneButton.getVisibility());
        assertEquals("#1072", recorder.recordButton.getText().toString());
        // The note's file path and length are both stored under the "pgyer_feedback" preferences.
        assertEquals(recorder.voiceFile.getAbsolutePath(),
                app.getSharedPreferences("pgyer_feedback", 0).getString("voicefile", null));
        assertEquals("1\"", app.getSharedPreferences("pgyer_feedback", 0).getString("voiceTime", null));
    }

    @Test
    public void aTooShortOrSlidAwayPressDropsTheNote() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(recorder.recordButton, MotionEvent.ACTION_DOWN);
        // A cancel straight after the press drops the note: a toast is shown, no file is kept and
        // the buttons stay as they were.
        touch(recorder.recordButton, MotionEvent.ACTION_CANCEL);

        assertEquals("#1075", ShadowToast.getTextOfLatestToast());
        assertNull(recorder.voiceFile);
        assertEquals(View.VISIBLE, recorder.recordButton.getVisibility());
        assertEquals(View.GONE, recorder.doneButton.getVisibility());
    }

    @Test
    public void withoutTheMicrophonePermissionNothingRecords() {
        // No permission was granted in this test, so the press only shows a toast.
        touch(recorder.recordButton, MotionEvent.ACTION_DOWN);

        assertEquals("#1074", ShadowToast.getTextOfLatestToast());
        assertNull(recorder.voiceFile);
    }

    @Test
    public void theLimitCountsDownAndStopsTheRecording() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A 1000 ms limit keeps the test short.
        recorder.totalDuration = 1000L;
        touch(recorder.recordButton, MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // At 250 ms with this limit the reported level is -1, unlike the 0 seen with the default
        // limit.
        assertEquals(-1, levelView.level);
        // Passing the limit stops recording by itself: the wave level resets to 0, the done button
        // shows and the recorder is released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, levelView.waveLavel);
        assertEquals(View.VISIBLE, recorder.doneButton.getVisibility());
        assertNull(recorder.recorder);
    }

    @Test
    public void sketchViewDrawsTheStrokeOntoTheScreenshot() {
        SketchView sketch = new SketchView(app);
        Bitmap screenshot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        screenshot.eraseColor(Color.WHITE);
        sketch.setImageBitmap(screenshot);
        sketch.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The stroke runs diagonally from (10, 10) to (90, 90), so it passes through (50, 50) but
        // not (50, 10).
        sketch.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 90, 90, 0));
        draw(sketch, 100, 100);

        // The stroke is drawn in red on frontBitmap, and pixels off the line keep the screenshot's
        // white.
        assertEquals(Color.RED, sketch.frontBitmap.getPixel(50, 50));
        assertEquals(Color.WHITE, sketch.frontBitmap.getPixel(50, 10));
    }

    @Test
    public void shapeButtonsChangeWithTheirState() {
        ShapeButton bubble = new ShapeButton(app);
        // getCurrent() shows which state drawable the background has picked for the current state.
        assertSame(bubble.normalDrawable, bubble.getBackground().getCurrent());
        bubble.setPressed(true);
        assertSame(bubble.pressedDrawable, bubble.getBackground().getCurrent());
        bubble.setLevel(1);
        // setLevel(1) changes the kind of the normal count shape.
        assertEquals(1, ((CountShape) bubble.normalShape).kind);

        PressStateButton button = new PressStateButton(app);
        // At rest the background is transparent; pressing switches it to the pressed drawable.
        assertSame(button.transparentDrawable, button.getBackground().getCurrent());
        button.setPressed(true);
        assertSame(button.pressedDrawable, button.getBackground().getCurrent());
    }
}
