package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;

/**
 * Adds a credit card and answers RESULT_OK; its layout holds
 * {@link AddCreditCardActivity$CreditCardAddFragmentImpl}.
 */
public class AddCreditCardActivity extends AbstractLevelUpActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout declares the card form fragment, so no fragment transaction is needed here.
        setContentView(LayoutResourceIds.levelup_activity_add_credit_card);
        setTitle(LevelUpUiResourceIds.levelup_title_link_card);
    }
}
