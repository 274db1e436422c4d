package com.pgyersdk.feedback.indicator;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pgyersdk.misc.StringLookup;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The feedback form's voice note. Holding recordButton records (totalDuration at most, the last ten
 * seconds counted down); releasing keeps the note, and doneButton then shows timeText, its length,
 * which plays it back when tapped.
 */
public class VoiceRecordLayout extends LinearLayout {

    /** Gets the input level (0 to 7), or -1 with the seconds left near the limit. */
    public interface RecordListener {
        void onRecordUpdate(int level, int secondsLeft);
    }

    public final RecordListener listener;
    public final Button recordButton;
    public final LinearLayout doneButton;
    public final ShapeButton timeText;
    public final View playButton;
    public final Handler handler = new RecordHandler(this, Looper.getMainLooper());
    public Timer recordTimer;
    public Timer playbackTimer;
    public long startTime;
    public long stopTime;
    public long currentTime;
    public long totalDuration = 60000L;
    public File voiceFile;
    public MediaRecorder recorder;

    public VoiceRecordLayout(Context context, RecordListener listener) {
        super(context);
        this.listener = listener;
        recordButton = new Button(context);
        recordButton.setText(StringLookup.get(1072));
        recordButton.setOnTouchListener(new RecordTouchListener(this));
        timeText = new ShapeButton(context);
        timeText.setOnClickListener(v -> play());
        playButton = timeText;
        doneButton = new LinearLayout(context);
        doneButton.addView(timeText);
        doneButton.setVisibility(GONE);
        addView(recordButton);
        addView(doneButton);
    }

    /** Starts recording into a new file of the cache, the length shown each second, the level sampled. */
    public static void startRecording(VoiceRecordLayout l) {
        try {
            l.voiceFile = File.createTempFile("voice_", ".amr", l.getContext().getCacheDir());
            l.recorder = new MediaRecorder();
            l.recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            l.recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            l.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            l.recorder.setOutputFile(l.voiceFile.getAbsolutePath());
            l.recorder.prepare();
            l.recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            l.voiceFile = null;
            if (l.recorder != null) {
                l.recorder.release();
                l.recorder = null;
            }
        }
        l.startTime = new Date().getTime();
        l.recordTimer = new Timer(true);
        l.recordTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                long seconds = (new Date().getTime() - l.startTime) / 1000L;
                l.handler.post(() -> l.timeText.setText(seconds + "\""));
            }
        }, 0L, 1000L);
        l.resetRecording();
    }

    /** Stops the recorder, the length ticker and the level and countdown messages. */
    public static void cancelTimers(VoiceRecordLayout l) {
        l.recordTimer.cancel();
        l.handler.removeMessages(20005);
        l.handler.removeMessages(20006);
        if (l.recorder != null) {
            try {
                l.recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any sound was taken
            }
            l.recorder.release();
            l.recorder = null;
        }
    }

    /** Puts a record button back to its idle caption. */
    public static void resetRecordButton(VoiceRecordLayout l, View button) {
        ((Button) button).setText(StringLookup.get(1072));
    }

    /** Samples the input level again in 200 ms; RecordHandler shows it. */
    public void resetRecording() {
        int level = recorder == null ? 0 : recorder.getMaxAmplitude() * 8 / 32768;
        handler.sendMessageDelayed(handler.obtainMessage(20005, level), 200L);
    }

    /** Plays the note back, the bubble's arcs turning meanwhile. */
    public void play() {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(voiceFile.getAbsolutePath());
            player.setOnPreparedListener(new PlaybackPreparedListener(this));
            player.setOnCompletionListener(new PlaybackCompletionListener(this));
            player.prepare();
            player.start();
            playbackTimer = new Timer(true);
            playbackTimer.schedule(new TickTask(this), 0L, 300L);
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
        }
    }
}
