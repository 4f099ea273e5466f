/*
 * Keeps the server's error in a field and shows it in a text view once the view exists. The error
 * survives recreation through the saved state. setError may be called before or after the view is
 * created, because onViewCreated reapplies the stored error. The button starts the add-card
 * activity.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.model.Error;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.util.IntentUtil;

/**
 * Tells the user why they cannot pay (the server's error) and offers to add a payment card.
 */
public final class NotPaymentEligibleFragment extends Fragment {

    /**
     * State key of the error.
     */
    private static final String STATE_ERROR =
            ExtraKeys.getKey(NotPaymentEligibleFragment.class, "error");

    /**
     * The error shown, or null.
     */
    private Error error;

    /**
     * Shows the error.
     */
    private TextView description;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Restores the error after recreation; the view does not exist yet, so onViewCreated
            // is what shows it.
            this.error = savedInstanceState.getParcelable(STATE_ERROR);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutResourceIds.levelup_fragment_not_payment_eligible,
                container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.description =
                (TextView) view.findViewById(R.id.levelup_not_payment_eligible_description);
        view.findViewById(R.id.levelup_not_payment_eligible_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        startActivity(IntentUtil.createIntent(getActivity(),
                                LevelUpUiResourceIds.levelup_activity_add_card));
                    }
                });
        // Applies an error that was set before the view existed or restored from saved state.
        setError(this.error);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null, so a recreated fragment shows the same text.
        outState.putParcelable(STATE_ERROR, this.error);
    }

    /**
     * @param error the server's error, or null.
     */
    public void setError(final Error error) {
        this.error = error;
        // Before onViewCreated the text view is null, so the error is only stored until the view
        // is built.
        if (null != this.description) {
            // A null error clears the text; otherwise the error's message fills the format string.
            this.description.setText(null == error ? "" : getString(
                    LevelUpUiResourceIds.levelup_not_payment_eligible_description_text_format,
                    error.getMessage()));
        }
    }
}
