package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;

/**
 * Asks for the lock password ({@link LockActivity$LevelUpLockFragment}); it finishes with
 * RESULT_OK once the password is right. Not a secure screen itself, or it would lock itself.
 */
public final class LockActivity extends AbstractLevelUpActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout carries the password fragment. This activity adds no checks of its own, so
        // the result comes from that fragment.
        setContentView(LayoutResourceIds.levelup_activity_lock);
        setTitle(LevelUpUiResourceIds.levelup_title_lock);
    }
}
