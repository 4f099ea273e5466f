/*
 * Empty class; BleBeaconScanner passes its static instance to each adapter provider.
 */
package com.meldelia.levelup.bluetooth;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class LeCompat {

}
