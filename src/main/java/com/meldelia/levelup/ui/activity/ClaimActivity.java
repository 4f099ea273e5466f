/*
 * Claims the newest scanned code on the server and hands the answer to the claim callback, which
 * replaces this screen's content with the outcome. On first creation it reads the scan table,
 * builds a POST that carries the cached access token, and starts it through the worker fragment;
 * the screen sets no layout until the callback does.
 */
package com.meldelia.levelup.ui.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.storage.provider.ScanColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

/**
 * Claims the code last scanned (stored through {@link ScanColumns}): POST v15
 * codes/{code}/claims; {@link ClaimActivity$ClaimSubmitCallback} shows the outcome.
 */
public class ClaimActivity extends AbstractLevelUpActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(LevelUpUiResourceIds.levelup_title_claim);

        // Skipped on recreation so the claim is not posted a second time.
        if (null == savedInstanceState) {
            String code = null;
            // Sorting by _ID descending puts the latest scan first, so moveToFirst reads the code
            // scanned last; the cursor closes when the block ends.
            try (Cursor cursor = getContentResolver().query(
                    ScanColumns.getContentUri(this), new String[] { ScanColumns.DATA },
                    null, null, ScanColumns._ID + " DESC")) {
                if (cursor.moveToFirst()) {
                    code = cursor.getString(0);
                }
            }
            // The code is URL-encoded before going into the path, so characters such as '/' cannot
            // split it into more segments.
            final AbstractRequest request = new LevelUpRequest(getApplicationContext(),
                    HttpMethod.POST, "v15", CoreUtils.format("codes/%s/claims", Uri.encode(code)),
                    null, null, new AccessTokenCacheRetriever());
            LevelUpWorkerFragment.startWorker(getSupportFragmentManager(), request,
                    new ClaimActivity$ClaimSubmitCallback(), null, null, null);
        }
    }
}
