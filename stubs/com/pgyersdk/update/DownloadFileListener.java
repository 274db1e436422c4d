package com.pgyersdk.update;

import android.net.Uri;

/**
 * Part of the update service's stand-in: a download's outcome (values: percent done).
 */
public interface DownloadFileListener {
    void downloadSuccessful(Uri fileUri);

    void onProgressUpdate(Integer... values);

    void downloadFailed();
}
