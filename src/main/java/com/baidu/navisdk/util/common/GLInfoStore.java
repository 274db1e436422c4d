package com.baidu.navisdk.util.common;

/** The GL version and renderer strings last seen by the map renderer. */
public class GLInfoStore {
    private static final GLInfoStore INSTANCE = new GLInfoStore();

    private String glVersion;
    private String glRenderer;

    public static GLInfoStore getInstance() {
        return INSTANCE;
    }

    public String getGlVersion() {
        return glVersion;
    }

    public String getGlRenderer() {
        return glRenderer;
    }

    public void saveGlInfo(String version, String renderer) {
        glVersion = version;
        glRenderer = renderer;
    }
}
