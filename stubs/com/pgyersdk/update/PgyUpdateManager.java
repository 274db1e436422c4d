package com.pgyersdk.update;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.Callable;

/**
 * Stand-in for the update service (com.pgyersdk.update is not in the first commit; its server is
 * out of reach). A check compares the installed version code with the latest release that
 * {@link #latestRelease} reports; a download copies the release's file (a local file URI, no
 * host) into the app's cache. Both run at once on the caller's thread. installApk hands a downloaded
 * package to the system's installer.
 */
public class PgyUpdateManager {

    /** Asked for the latest published release; the stub server or a test sets it. Null: none newer. */
    public static Callable<AppBean> latestRelease = () -> null;

    static DownloadFileListener downloadListener;

    /** Downloads the release at url and tells the download listener of the last check. */
    public static void downLoadApk(String url) {
        File apk = new File(Utils.getApp().getCacheDir(), "update.apk");
        try {
            URLConnection connection = new URL(url).openConnection();
            long total = connection.getContentLengthLong();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    downloadListener.onProgressUpdate((int) (done * 100 / Math.max(total, done)));
                }
            }
        } catch (IOException e) {
            downloadListener.downloadFailed();
            return;
        }
        downloadListener.downloadSuccessful(Uri.fromFile(apk));
    }

    public static void installApk(Uri apk) {
        Intent install = new Intent(Intent.ACTION_VIEW).setDataAndType(apk, "application/vnd.android.package-archive");
        Utils.getApp().startActivity(install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static class Builder {
        private UpdateManagerListener listener;
        private DownloadFileListener download;

        public Builder b(boolean flag) {
            return this;
        }

        public Builder c(boolean flag) {
            return this;
        }

        public Builder a(boolean flag) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setDownloadFileListener(DownloadFileListener download) {
            this.download = download;
            return this;
        }

        /** Checks for a newer release now. */
        public void register() {
            downloadListener = download;
            AppBean latest;
            try {
                latest = latestRelease.call();
            } catch (Exception e) {
                listener.checkUpdateFailed(e);
                return;
            }
            if (latest == null || latest.versionCode <= AppUtils.getAppVersionCode()) {
                listener.onNoUpdateAvailable();
            } else {
                listener.onUpdateAvailable(latest);
            }
        }
    }
}
