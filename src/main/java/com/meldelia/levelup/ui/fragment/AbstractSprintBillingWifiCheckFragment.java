package com.meldelia.levelup.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

/**
 * A fragment with no view that lets carrier billing go on only off Wi-Fi (the carrier knows the
 * phone by its mobile connection): on each resume it passes, or asks to turn Wi-Fi off.
 */
public abstract class AbstractSprintBillingWifiCheckFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        // There is no active network when the device is offline.
        final NetworkInfo network = ((ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // The check passes when there is no network, when the network is not Wi-Fi, or when Wi-Fi
        // is not yet connected.
        if (null == network || ConnectivityManager.TYPE_WIFI != network.getType()
                || !network.isConnected()) {
            onWifiCheckPassed();
        } else if (null == getFragmentManager().findFragmentByTag(WifiDialog.class.getName())) {
            final WifiDialog dialog = new WifiDialog();
            dialog.initArguments(new Bundle(),
                    getString(LevelUpUiResourceIds.levelup_payment_type_sprint_wifi_dialog_title),
                    getString(LevelUpUiResourceIds.levelup_payment_type_sprint_wifi_dialog_message));
            // The dialog is not used to pass the check. When the user comes back from Wi-Fi
            // settings, onResume checks again.
            dialog.show(getFragmentManager(), WifiDialog.class.getName());
        }
    }

    /**
     * The device is not on Wi-Fi: carrier billing may go on.
     */
    protected abstract void onWifiCheckPassed();

    /**
     * The user declined to turn Wi-Fi off.
     */
    protected abstract void onWifiCheckCanceled();

    /**
     * Asks to turn Wi-Fi off: Wi-Fi settings, or Cancel (also Back) for
     * {@link #onWifiCheckCanceled()} of the check tagged with its class's name.
     */
    public static final class WifiDialog extends BasicDialogFragment {

        @Override
        protected AlertDialog.Builder addButtons(final AlertDialog.Builder builder) {
            return builder.setPositiveButton(LevelUpUiResourceIds.levelup_generic_wifi_settings,
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        }
                    }).setNegativeButton(LevelUpUiResourceIds.levelup_generic_cancel,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(final DialogInterface dialog,
                                        final int which) {
                                    // A button click dismisses the dialog without calling
                                    // onCancel. This call makes Cancel and Back end the same way.
                                    onCancel(dialog);
                                }
                            });
        }

        @Override
        public void onCancel(final DialogInterface dialog) {
            // The check must be added under the tag of AbstractSprintBillingWifiCheckFragment's
            // class name, because this lookup finds it by that tag.
            super.onCancel(dialog);
            ((AbstractSprintBillingWifiCheckFragment) getFragmentManager().findFragmentByTag(
                    AbstractSprintBillingWifiCheckFragment.class.getName())).onWifiCheckCanceled();
        }
    }
}
