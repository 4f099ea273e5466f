package com.meldelia.levelup.core.net;

import android.content.Context;
import android.os.Parcelable;

/**
 * An immutable description of one web API call that can be parcelled, so that a retry dialog or
 * a service can send it again.
 */
public abstract class AbstractRequest implements Parcelable {

    /**
     * Sends the request and waits for the answer. Blocks: never call it on the main thread.
     *
     * @param context the context, used to read the cached access token.
     * @return the response; a response with {@link ErrorCode#ERROR_NETWORK} when the server could
     * not be reached.
     */
    public abstract LevelUpResponse send(Context context);
}
