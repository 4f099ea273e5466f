package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.ui.IdResourceIds;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;

/**
 * Scans a QR code with the camera ({@link ScanActivity$ScanFragment}) and hands it on to the claim
 * screen.
 */
public class ScanActivity extends AbstractLevelUpActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must supply the levelup_activity_content container before the transaction
        // below adds the fragment into it.
        setContentView(LayoutResourceIds.levelup_activity_scan);
        setTitle(LevelUpUiResourceIds.levelup_title_scan);

        // After a restart the fragment manager brings the fragment back itself.
        if (null == savedInstanceState) {
            getSupportFragmentManager().beginTransaction()
                    .add(IdResourceIds.levelup_activity_content, new ScanActivity$ScanFragment())
                    .commit();
        }
    }
}
