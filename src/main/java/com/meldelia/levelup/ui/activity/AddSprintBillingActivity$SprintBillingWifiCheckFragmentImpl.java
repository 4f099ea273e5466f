/*
 * Replaces the wifi check with the billing form once the check passes, and closes the activity if
 * the check is canceled.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.support.v4.app.FragmentTransaction;

import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.fragment.AbstractAddSprintBillingFragment;
import com.meldelia.levelup.ui.fragment.AbstractSprintBillingWifiCheckFragment;

public final class AddSprintBillingActivity$SprintBillingWifiCheckFragmentImpl extends
        AbstractSprintBillingWifiCheckFragment {

    @Override
    protected final void onWifiCheckPassed() {
        /*
         * Remove this fragment, then add the billing fragment in its place.
         */

        final AbstractSprintBillingWifiCheckFragment fragment =
                (AbstractSprintBillingWifiCheckFragment) getActivity()
                        .getSupportFragmentManager().findFragmentByTag(
                                AbstractSprintBillingWifiCheckFragment.class.getName());

        // The wifi-check fragment, found under its abstract class tag, is removed in its own
        // transaction with no transition animation before the billing fragment is added.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_NONE)
                .remove(fragment)
                .commit();

        // The billing fragment goes into the activity content container and is tagged with the
        // abstract billing fragment's class name.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .add(IdResources.levelup_activity_content,
                        new AddSprintBillingActivity$AddSprintBillingFragmentImpl(),
                        AbstractAddSprintBillingFragment.class.getName())
                                .commit();
    }

    @Override
    protected final void onWifiCheckCanceled() {
        Activity activity = getActivity();

        // getActivity returns null once the fragment is detached, and then the finish call is
        // skipped.
        if (null != activity) {
            activity.finish();
        }

    }
}
