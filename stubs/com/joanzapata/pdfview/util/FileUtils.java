package com.joanzapata.pdfview.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Replacement of com.joanzapata.pdfview (no registry serves it): an asset as a file PdfRenderer can open. */
public class FileUtils {

    /** Copies the asset into the cache folder once and returns that file. */
    public static File fileFromAsset(Context context, String assetName) throws IOException {
        File file = new File(context.getCacheDir(), assetName);
        if (!file.exists()) {
            try (InputStream in = context.getAssets().open(assetName); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }
}
