/*
 * Holds BuildProperties, which loads the system partition's build.prop file into a Properties
 * object when it is constructed. Any failure to open or read the file surfaces as an IOException
 * from that constructor.
 */
package com.tortezo.gas.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * information of system
 */
public class OSUtil {


    public static final class BuildProperties {

        public final Properties properties;

        public BuildProperties() throws IOException {
            properties = new Properties();
            FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        }
    }
}
