package com.baidu.navisdk.module.lightnav.listener;

import android.os.Bundle;

/** The host's side of light navigation: it opens the page that a jump asks for. */
public interface LightNaviListener {
    void onPageJump(int type, Bundle bundle);
}
