package com.baidu.navisdk.module.page;

import android.os.Bundle;

/** The host's side of page jumps: it opens the page asked for and says whether it did. */
public interface JumpCallback {
    boolean onJump(int pageType, Bundle params, Object... args);
}
