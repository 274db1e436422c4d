// Stand-in for the speech engine's business layer; without the engine no speech session is active.
package com.baidu.navisdk.module.asr.busi;

public class AsrBusiness {
    private static final AsrBusiness INSTANCE = new AsrBusiness();

    public static AsrBusiness getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return false;
    }
}
