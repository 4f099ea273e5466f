/*
 * Shows a support form and submits it. The activity only sets its layout and title, while the
 * nested fragment inflates the form and, on each tap of its submit button, builds a POST request
 * from the form's current fields and hands it to a worker fragment along with the submit callback.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.FormUtils;

/**
 * Sends a support ticket; its layout holds {@link SupportTicketFragment}.
 */
public final class SupportTicketActivity extends AbstractLevelUpActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Android requires the super call before the activity sets its own content.
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.levelup_activity_support_ticket);
        setTitle(LevelUpUiResourceIds.levelup_title_support);
    }

    /**
     * The form: POSTs {"support_ticket": {"body"}} to v15 support_tickets.
     */
    public static final class SupportTicketFragment extends Fragment {

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                final Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; attaching it here as well would add it twice.
            final View form = inflater.inflate(LayoutResourceIds.levelup_fragment_support_ticket,
                    container, false);
            // The form is captured by the listener, so the fields are read when the button is
            // tapped, not when the view is created.
            form.findViewById(R.id.levelup_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Each tap builds a new request. It needs getActivity() and
                    // getFragmentManager(), so it only works while the fragment is attached.
                    LevelUpWorkerFragment.startWorker(getFragmentManager(), new LevelUpRequest(
                            getActivity(), HttpMethod.POST, "v15", "support_tickets", null,
                            FormUtils.toBody(form, "support_ticket"),
                            new AccessTokenCacheRetriever()),
                            new SupportTicketActivity$SupportTicketSubmitCallback(), null, null,
                            null);
                }
            });
            // The returned form becomes the fragment's root view.
            return form;
        }
    }
}
