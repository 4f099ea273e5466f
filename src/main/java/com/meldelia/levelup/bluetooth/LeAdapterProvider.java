package com.meldelia.levelup.bluetooth;

import android.annotation.TargetApi;
import android.os.Build;

/**
 * See {@link BluetoothManagerAdapterProvider} for details.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public interface LeAdapterProvider {

    /**
     * Fetches the current adapter if it is available.
     *
     * @return the adapter or null if not available
     */
    LeAdapter getAdapter();
}
