package com.baidu.navisdk.ui.navivoice.utils;

import java.io.File;

public class VoiceFileHelper {

    /** The name under which a clip's download is kept. */
    public static String fileName(String url) {
        return "audition_" + Integer.toHexString(url.hashCode());
    }

    /** Whether the file is the download of the url. */
    public static boolean isSameFile(String url, String filePath) {
        return url != null && filePath != null && new File(filePath).getName().equals(fileName(url));
    }
}
