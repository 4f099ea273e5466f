package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;

/**
 * Lets a user add a payment method; its layout holds
 * {@link SelectPaymentTypeActivity$SelectPaymentTypeFragmentImpl}.
 */
public class SelectPaymentTypeActivity extends AbstractLevelUpActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds the fragment, so nothing is added in code and a restart needs no
        // saved-state check.
        setContentView(LayoutResourceIds.levelup_activity_select_payment_type);
        setTitle(LevelUpUiResourceIds.levelup_title_select_payment_type);
    }
}
