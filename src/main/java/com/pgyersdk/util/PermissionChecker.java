/*
 * Checks one permission against the context held by PgyerProvider.
 */
package com.pgyersdk.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.pgyersdk.PgyerProvider;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** Whether the app holds the given permission now. */
    public static boolean hasPermission(String permission) {
        // Only PERMISSION_GRANTED yields true.
        return ContextCompat.checkSelfPermission(PgyerProvider.context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
