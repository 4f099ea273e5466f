/*
 * When billing is added, sets the host activity's result to RESULT_OK and finishes it, returning
 * control to its caller.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;

import com.meldelia.levelup.ui.fragment.AbstractAddSprintBillingFragment;

public final class AddSprintBillingActivity$AddSprintBillingFragmentImpl extends AbstractAddSprintBillingFragment {

    @Override
    public final void onSprintBillingAdded() {
        Activity activity = getActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
