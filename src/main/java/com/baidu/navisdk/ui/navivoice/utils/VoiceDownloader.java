/*
 * Copies a url's content into the app cache on a thread of its own and reports start, failure or
 * success on the main looper. All reports go to the single listener field that download sets. Each
 * report is posted first and checks the field only when it runs, so after cancel clears the field,
 * reports still queued are dropped.
 */
package com.baidu.navisdk.ui.navivoice.utils;

import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.framework.ContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads an audition clip into the cache on a background thread; the listener hears on the
 * main thread. A cancelled listener hears nothing more.
 */
public class VoiceDownloader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile DownloadStateListener listener;

    public interface DownloadStateListener {
        void onSucceed(String url, String resultFile);

        void onStartDownload(String url);

        void onFailed(String url, String error);
    }

    public void download(final String url, DownloadStateListener stateListener) {
        listener = stateListener;
        // The name comes from the url's hash alone, so downloading the same url again writes over
        // the same file.
        final File file = new File(ContextProvider.getInstance().getContext().getCacheDir(), VoiceFileHelper.fileName(url));
        notify(() -> listener.onStartDownload(url));
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // The partial file is removed, so a file is reported as a result only when the
                // whole stream was copied.
                file.delete();
                notify(() -> listener.onFailed(url, e.toString()));
                return;
            }
            notify(() -> listener.onSucceed(url, file.getAbsolutePath()));
        }, "VoiceDownloader").start();
    }

    public void cancel(DownloadStateListener stateListener) {
        // Clears the field only when the caller's listener is still the current one, so cancelling
        // an older listener leaves a newer download's listener in place.
        if (listener == stateListener) {
            listener = null;
        }
    }

    /**
     * The null check runs on the main thread when the report is delivered, not when it is posted.
     */
    private void notify(final Runnable call) {
        mainHandler.post(() -> {
            if (listener != null) {
                call.run();
            }
        });
    }
}
