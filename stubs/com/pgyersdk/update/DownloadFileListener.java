package com.pgyersdk.update;

import android.net.Uri;

/**
 * Part of the update service's stand-in: a download's outcome. a(Uri): the file is there;
 * a(Integer...): percent done; a(): it failed.
 */
public interface DownloadFileListener {
    void a(Uri fileUri);

    void a(Integer... values);

    void a();
}
