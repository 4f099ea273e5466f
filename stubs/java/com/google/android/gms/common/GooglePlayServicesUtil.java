/*
 * Stand-in for Google Play services' GooglePlayServicesUtil, a service that can't be had here (no
 * registry serves it). Written from the app's calls; only the called member.
 */
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for the Play services package on this device.
 */
public final class GooglePlayServicesUtil {

    /**
     * Hidden constructor.
     */
    private GooglePlayServicesUtil() {
    }

    /**
     * @param context the context.
     * @return {@link ConnectionResult#SUCCESS} when the package com.google.android.gms is
     *         installed, else 1 (missing).
     */
    public static int isGooglePlayServicesAvailable(final Context context) {
        try {
            // Unlike Play services, this checks only that the package is installed, not its
            // version or whether it is enabled: only 0 or 1 comes back.
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return ConnectionResult.SUCCESS;
        } catch (final PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
