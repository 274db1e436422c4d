// Stand-in for the speech engine's controller: it keeps whether wake-up listening is on.
package com.baidu.navisdk.asr;

public class AsrController {
    private static final AsrController INSTANCE = new AsrController();

    private boolean wakeupEnabled;

    public static AsrController getInstance() {
        return INSTANCE;
    }

    public void setWakeupEnabled(boolean enabled) {
        wakeupEnabled = enabled;
    }

    public boolean isWakeupEnabled() {
        return wakeupEnabled;
    }
}
