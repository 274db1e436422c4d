/*
 * Unpacks the Cantonese package's zip into the folder tts_cant next to it, flattening the entry
 * paths. The result is true only when at least one file came out.
 */
package com.baidu.navisdk.ui.voice.model;

import com.baidu.navisdk.util.common.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The Cantonese voice package: a zip whose files (text and speech data) go to tts_cant beside it. */
public class YueChineseTTs {

    /** Unzips the package at path into the folder tts_cant beside it; false when that fails. */
    public static boolean unzip(String path) {
        if (path == null || !new File(path).isFile()) {
            return false;
        }
        // The folder sits beside the zip, for example /x/pkg.zip gives /x/tts_cant.
        File target = new File(new File(path).getParentFile(), "tts_cant");
        byte[] buffer = new byte[8192];
        int count = 0;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.isDirectory()) {
                    continue;
                }
                // Only the entry's last name part is kept, so "a/b/c.dat" becomes tts_cant/c.dat
                // and entries with the same name overwrite each other.
                File out = new File(target, new File(entry.getName()).getName());
                // The folder is made only when the first file is met, so a zip of directories
                // alone leaves no folder.
                if (!target.isDirectory() && !target.mkdirs()) {
                    return false;
                }
                // copy closes each output file; the zip stream stays open for the next entry.
                copy(zip, new FileOutputStream(out), buffer);
                count++;
            }
        } catch (IOException e) {
            LogUtil.printException("YueChineseTTs", e);
            return false;
        }
        // An empty zip, or one holding only directories, gives false.
        return count > 0;
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        try (OutputStream target = out) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                target.write(buffer, 0, n);
            }
        }
    }
}
