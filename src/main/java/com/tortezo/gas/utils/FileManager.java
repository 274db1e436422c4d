package com.tortezo.gas.utils;

import android.os.Environment;

public class FileManager {

    /**
     * Builds the external storage root path with a trailing slash.
     */
    public FileManager() {
        // root path of the external storage
        String dir = Environment.getExternalStorageDirectory() + "/";
    }

}
