/*
 * Returns the navigation context state array from FrameworkAccount unchanged, and logs it when
 * logging is enabled.
 */
package com.baidu.navisdk.preset.viaduct;

import com.baidu.navisdk.framework.FrameworkAccount;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.Arrays;

public final class ViaductManager {
    public static int[] getNavigationContextState() {
        int[] state = FrameworkAccount.getNavigationContextState();
        // Arrays.toString renders a null array as "null", so this log line does not throw on a
        // missing state.
        if (LogUtil.LOGGABLE) {
            LogUtil.e("HwViaductManager", "getNavigationContextState state:" + Arrays.toString(state));
        }
        return state;
    }
}
