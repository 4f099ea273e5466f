package com.meldelia.levelup.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Reads what the device knows of installed packages.
 */
public final class PackageUtil {

    /**
     * Hidden constructor.
     */
    private PackageUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @param packageName an installed package.
     * @return the package's label, or the package name when it is not installed.
     */
    public static String getAppName(final Context context, final String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 0 asks for no extra metadata, only the info the label needs.
            return packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (final PackageManager.NameNotFoundException e) {
            // An unknown package falls back to its own name, so callers get text to show instead
            // of an exception.
            return packageName;
        }
    }
}
