/*
 * Deletes a path depth first, so each folder is emptied before its own delete is tried.
 */
package com.baidu.navisdk.util.common;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /** Deletes the file or the folder with all it holds. */
    public static void delp(String path) throws IOException {
        delete(new File(path));
    }

    private static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        // listFiles returns null for a plain file or a missing path, so recursion stops there. A
        // missing path then passes without error.
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
