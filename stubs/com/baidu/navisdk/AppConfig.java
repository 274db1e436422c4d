// Stand-in for the host map app's configuration bridge: which SDK modules the host has switched on,
// the system settings pages it opens for the SDK, the actions the SDK hands to it (kept, as the host
// is absent) and the host's configuration value (none until set).
package com.baidu.navisdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.navisdk.framework.ContextProvider;

import java.util.HashSet;
import java.util.Set;

public class AppConfig {
    private static final Set<Integer> enabledModules = new HashSet<>();
    public static int lastAction = -1;
    public static String configValue;

    public static synchronized void setModuleEnabled(int module, boolean enabled) {
        if (enabled) {
            enabledModules.add(module);
        } else {
            enabledModules.remove(module);
        }
    }

    public static void enableModule(int module) {
        setModuleEnabled(module, true);
    }

    public static void disableModule(int module) {
        setModuleEnabled(module, false);
    }

    public static synchronized boolean isModuleEnabled(int module) {
        return enabledModules.contains(module);
    }

    /** Opens the system settings page of the action for this app. */
    public static void openSettingsPage(String action) {
        Context context = ContextProvider.getInstance().getContext();
        if (context != null) {
            context.startActivity(new Intent(action, Uri.parse("package:" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void startSettingsAction(String action) {
        openSettingsPage(action);
    }

    public static void triggerAction(int action) {
        lastAction = action;
    }

    public static String getConfigValue() {
        return configValue;
    }
}
