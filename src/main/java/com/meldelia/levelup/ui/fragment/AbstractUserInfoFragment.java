package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.meldelia.levelup.R;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.util.FormUtils;

/**
 * The optional user info form: its fields are sent as {"user": {"first_name", "last_name"}} to
 * PUT v15 user, which answers with the updated user.
 */
public abstract class AbstractUserInfoFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // A layout from getLayoutId must contain a view with the id levelup_submit.
        final View view = inflater.inflate(getLayoutId(), container, false);
        view.findViewById(R.id.levelup_submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The body is built from the form when the button is clicked, so edits made before
                // the click are sent. The access token comes from the token cache.
                LevelUpWorkerFragment.startWorker(getFragmentManager(), new LevelUpRequest(
                        getActivity(), HttpMethod.PUT, "v15", "user", null, FormUtils.toBody(
                                view, "user", getExtraFields()), new AccessTokenCacheRetriever()),
                        createSubmitCallback(), null, null, null);
            }
        });
        return view;
    }

    /**
     * @return the form's layout.
     */
    protected int getLayoutId() {
        return LayoutResourceIds.levelup_fragment_optional_user_info;
    }

    /**
     * @return the fields sent beside the form's own under "user": none here.
     */
    protected JsonObject getExtraFields() {
        // A new object is returned on each call, so subclasses can add to it.
        return new JsonObject();
    }

    /**
     * @return the callback that gets the updated user.
     */
    protected abstract AbstractSubmitRequestCallback<?> createSubmitCallback();
}
