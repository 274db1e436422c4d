package com.pgyersdk.update.javabean;

/**
 * Part of the update service's stand-in (com.pgyersdk.update is not in the first commit): a
 * published release, its download address (a local file URI) and version code.
 */
public class AppBean {
    public String downloadURL;
    public int versionCode;
}
