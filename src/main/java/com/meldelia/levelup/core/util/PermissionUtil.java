package com.meldelia.levelup.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks the app's permissions.
 */
public final class PermissionUtil {

    /**
     * Hidden constructor.
     */
    private PermissionUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @param permission the permission's name.
     * @return true when the app holds {@code permission}.
     */
    public static boolean hasPermission(final Context context, final String permission) {
        // The check is for this app's own package, not for the caller of an IPC. It returns true
        // only for PERMISSION_GRANTED.
        return PackageManager.PERMISSION_GRANTED == context.getPackageManager()
                .checkPermission(permission, context.getPackageName());
    }
}
