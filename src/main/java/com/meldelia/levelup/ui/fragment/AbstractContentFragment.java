package com.meldelia.levelup.ui.fragment;

import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;
import com.meldelia.levelup.ui.IdResourceIds;

/**
 * A fragment whose layout holds its content (@id/levelup_fragment_content) and a progress view
 * (@android:id/progress) shown while the content loads.
 */
public abstract class AbstractContentFragment extends SherlockFragment {

    /**
     * @param shown true to show the content, false to show the progress view instead.
     */
    public final void setContentShown(final boolean shown) {
        // Call this only while the fragment has a view; getView returns null before onCreateView
        // and after onDestroyView.
        final View view = getView();
        view.findViewById(IdResourceIds.levelup_fragment_content)
                .setVisibility(shown ? View.VISIBLE : View.GONE);
        // Exactly one of the two views is visible at a time.
        view.findViewById(android.R.id.progress).setVisibility(shown ? View.GONE : View.VISIBLE);
    }
}
