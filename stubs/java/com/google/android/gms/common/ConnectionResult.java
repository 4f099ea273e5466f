/*
 * Stand-in for Google Play services' ConnectionResult, a service that can't be had here (no
 * registry serves it). Written from the app's calls; only the called member.
 */
package com.google.android.gms.common;

/**
 * Result codes of the Play services check.
 */
public final class ConnectionResult {

    /** The services are present. */
    public static final int SUCCESS = 0;

    /**
     * Hidden constructor.
     */
    private ConnectionResult() {
    }
}
