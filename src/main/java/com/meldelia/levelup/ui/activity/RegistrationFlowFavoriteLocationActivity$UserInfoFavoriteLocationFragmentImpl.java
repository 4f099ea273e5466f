/*
 * Adds a favorite location to the user info step. A click on the field reads every stored
 * location's id and name from the content provider and shows the names in a dialog. The chosen id
 * is kept in a field and added to the submitted JSON by getExtraFields, and the chosen name is
 * written into the field. The id stays null until a pick happens.
 */
package com.meldelia.levelup.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.meldelia.levelup.R;
import com.meldelia.levelup.core.storage.provider.LocationColumns;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;

/**
 * The favorite location flow's user info step: the plain step's fields and a favorite location,
 * picked from the locations in the provider (the flow preloads them) and sent as
 * "favorite_location_id".
 */
public final class RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl
        extends AbstractUserInfoFragment {

    /**
     * The picked location's id, or null.
     */
    private Long favoriteLocationId;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // The listener's cast assumes the favorite location view is a TextView.
        view.findViewById(R.id.levelup_favorite_location).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(final View field) {
                        showPicker((TextView) field);
                    }
                });
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(LevelUpUiResourceIds.levelup_title_optional_user_info);
    }

    @Override
    protected int getLayoutId() {
        return LayoutResourceIds.levelup_fragment_optional_user_info_favorite_location;
    }

    @Override
    protected JsonObject getExtraFields() {
        final JsonObject fields = new JsonObject();
        // Gson writes a JSON null for a null Long, so a user who picked nothing sends
        // favorite_location_id as null.
        fields.addProperty("favorite_location_id", this.favoriteLocationId);
        return fields;
    }

    @Override
    protected AbstractSubmitRequestCallback<?> createSubmitCallback() {
        return new RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl$UserSubmitCallback();
    }

    /**
     * Lists the stored locations' names; the picked one's name shows in the field.
     *
     * @param field the favorite location field.
     */
    private void showPicker(final TextView field) {
        final Cursor cursor = getActivity().getContentResolver().query(
                LocationColumns.getContentUri(getActivity()),
                new String[] { LocationColumns.ID, LocationColumns.NAME }, null, null, null);
        // Both arrays are sized from the row count and indexed by cursor position, which runs from
        // 0 to count-1 as moveToNext advances from before the first row; with 3 rows, positions 0,
        // 1 and 2 fill both arrays.
        final long[] ids = new long[cursor.getCount()];
        final String[] names = new String[ids.length];
        while (cursor.moveToNext()) {
            ids[cursor.getPosition()] = cursor.getLong(0);
            names[cursor.getPosition()] = cursor.getString(1);
        }
        // Closed before the dialog shows, since the arrays already hold everything the click
        // needs.
        cursor.close();
        new AlertDialog.Builder(getActivity())
                .setTitle(LevelUpUiResourceIds.levelup_favorite_location_picker_dialog_title)
                .setItems(names, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // which is the list index and so the same index in ids; an empty provider
                        // gives an empty list, so no pick can happen.
                        favoriteLocationId = ids[which];
                        field.setText(names[which]);
                    }
                }).show();
    }
}
