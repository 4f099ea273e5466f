/*
 * Handles the fetch of the app that is asking for permissions. The response body is parsed into an
 * App, and on success the fragment's app description, logo and action bar title are filled in.
 * While the fetch runs, the fragment's content is hidden. Afterwards the content is shown again
 * and the two-second countdown starts, which later reveals the accept and reject buttons. Every
 * callback finds the fragment through its class-name tag and does nothing if none is added.
 */
package com.meldelia.levelup.ui.fragment.connectedapps;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.meldelia.levelup.core.model.App;
import com.meldelia.levelup.core.model.factory.json.AppJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.ViewResourceIds;
import com.meldelia.levelup.ui.callback.AbstractErrorHandlingCallback;
import com.meldelia.levelup.ui.util.ViewUtils;
import com.meldelia.levelup.ui.view.WebImageView;

/**
 * A callback for when the app which is requesting the permissions is
 * retrieved.
 */
public class PermissionsRequestFragment$AppCallback extends AbstractErrorHandlingCallback {

    /**
     * {@link PermissionsRequestFragment$AppCallback} instance creator.
     */
    public static final Parcelable.Creator<PermissionsRequestFragment$AppCallback> CREATOR = createCreator(PermissionsRequestFragment$AppCallback.class);

    /**
     * Default constructor.
     */
    public PermissionsRequestFragment$AppCallback() {
    }

    /**
     * Allow subclasses to call this constructor.
     * 
     * @param in
     *            in
     */
    public PermissionsRequestFragment$AppCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response) {
        final Parcelable result;
        final String rawResult = response.body;
        // A null body yields a null result, which onSuccess treats as nothing to show. An empty
        // body still goes to the JSON factory.
        if (rawResult != null) {
            result = new AppJsonFactory().from(rawResult);
        } else {
            result = null;
        }
        return result;
    }

    @Override
    protected final void onSuccess(final FragmentActivity activity, final Parcelable result) {
        final App app = (App) result;
        // The fragment is looked up afresh from the activity on each call. If no fragment is added
        // under its tag, the result is dropped.
        if (app != null) {
            final PermissionsRequestFragment fragment = PermissionsRequestFragment.findFragment(activity);
            if (fragment != null) {
                final View view = fragment.getView();
                final Resources resources = fragment.getResources();
                final TextView description = ViewUtils.findView(view,
                        ViewResourceIds.levelup_connected_apps_permissions_app_description);
                description.setText(app.getDescription());
                final WebImageView image = ViewUtils.findView(view,
                        ViewResourceIds.levelup_connected_apps_permissions_app_image);
                final String imageUrl = app.getImageUrl();
                // Without an image URL the image view is left as inflated. Otherwise the logo
                // loads through the fragment's imageLoader, which is created in the fragment's
                // onCreate.
                if (imageUrl != null) {
                    image.setImageUrl(imageUrl, CoreUtils.nonNull(fragment.imageLoader));
                }
                // The title format is filled with the host application's own name and the
                // requesting app's name, in that order. The result replaces the action bar title.
                final String title = resources.getString(
                        LevelUpUiResourceIds.levelup_connected_apps_permissions_title_format,
                        fragment.getString(LevelUpUiResourceIds.app_name), app
                                .getName());
                fragment.getSherlockActivity().getSupportActionBar().setTitle(title);
            }
        }
    }

    @Override
    public final void hideProgress(final FragmentActivity activity) {
        final PermissionsRequestFragment fragment = PermissionsRequestFragment.findFragment(activity);
        if (fragment != null) {
            // Content is made visible first, and then the countdown begins. The buttons therefore
            // only appear two seconds after progress is hidden.
            PermissionsRequestFragment.showContent(fragment);
            PermissionsRequestFragment.startCountdown(fragment);
        }
    }

    @Override
    public final void showProgress(final FragmentActivity activity) {
        final PermissionsRequestFragment fragment = PermissionsRequestFragment.findFragment(activity);
        if (fragment != null) {
            // Content stays hidden for as long as the fetch shows progress.
            PermissionsRequestFragment.hideContent(fragment);
        }
    }
}
