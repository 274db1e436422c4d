/*
 * Base for deferred work that carries an active flag and a Bundle of extras.
 */
package com.baidu.navisdk.asr.core;

import android.os.Bundle;

public abstract class AsrTask {

    public boolean active;
    public Bundle bundle = new Bundle();

    public abstract void execute();

    public boolean isActive() {
        return active;
    }
}
