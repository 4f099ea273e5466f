/*
 * Builds the carrier billing setup screen: it sets the layout and title, then on first creation
 * puts the Wi-Fi check fragment into the activity content container.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.AbstractSprintBillingWifiCheckFragment;

/**
 * Sets up carrier billing and answers RESULT_OK: the Wi-Fi check first, then the billing form.
 */
public class AddSprintBillingActivity extends AbstractLevelUpActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.levelup_activity_add_sprint_billing);
        setTitle(LevelUpUiResourceIds.levelup_title_sprint_add);
        // Only on first creation: after a recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (null == savedInstanceState) {
            // Tagged with the abstract class's name, not the Impl's, so a lookup by
            // AbstractSprintBillingWifiCheckFragment's name finds it.
            getSupportFragmentManager().beginTransaction().add(IdResources.levelup_activity_content,
                    new AddSprintBillingActivity$SprintBillingWifiCheckFragmentImpl(),
                    AbstractSprintBillingWifiCheckFragment.class.getName()).commit();
        }
    }
}
