package com.meldelia.levelup.ui.util;

import android.content.Context;

import com.meldelia.levelup.core.model.Error;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.util.UtilityClassException;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;


/**
 * The title and message that an error dialog shows for a failed answer.
 */
public final class ErrorMessageUtils {

    /**
     * Hidden constructor.
     */
    private ErrorMessageUtils() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context a context.
     * @param response the failed answer.
     * @return the dialog's title (a String).
     */
    public static CharSequence getErrorTitle(final Context context,
            final LevelUpResponse response) {
        // Every failed answer gets the same default title. The response does not change it.
        return context.getString(LevelUpUiResourceIds.levelup_error_dialog_title_default);
    }

    /**
     * @param context a context.
     * @param response the failed answer.
     * @return its errors' messages, one a line, or else a message for its error code (a String).
     */
    public static CharSequence getErrorMessage(final Context context,
            final LevelUpResponse response) {
        // Errors sent by the server take precedence over the error code.
        if (response.hasErrors()) {
            final StringBuilder messages = new StringBuilder();
            for (final Error error : response.errors) {
                // Messages are separated by a newline, with none leading or trailing. For example,
                // two errors "A" and "B" give "A\nB".
                if (messages.length() > 0) {
                    messages.append('\n');
                }
                messages.append(error.getMessage());
            }
            return messages.toString();
        }
        switch (response.errorCode) {
            case ERROR_NETWORK:
                return context.getString(LevelUpUiResourceIds.levelup_error_dialog_msg_io_network);
            // Server errors and not-found answers share one message.
            case ERROR_SERVER:
            case ERROR_NOT_FOUND:
                return context.getString(
                        LevelUpUiResourceIds.levelup_error_dialog_msg_http_response);
            // Any other error code gets the generic message.
            default:
                return context.getString(LevelUpUiResourceIds.levelup_error_dialog_msg_generic);
        }
    }
}
