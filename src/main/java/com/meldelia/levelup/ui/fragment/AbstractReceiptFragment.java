package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.storage.provider.OrderColumns;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;
import com.meldelia.levelup.ui.loader.OrderLoader;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.ViewUtils;

/**
 * A receipt: the stored order of the UUID in the arguments (its total), shown again when the
 * orders table changes, and a button, shown while the order has an interstitial, that opens it.
 */
public abstract class AbstractReceiptFragment extends Fragment implements LoaderCallbacks<Order> {

    /**
     * Argument key of the order's UUID.
     */
    private static final String ARG_UUID =
            ExtraKeys.getKey(AbstractReceiptFragment.class, "uuid");

    /**
     * The order loader's id.
     */
    private static final int LOADER_ID = IdGenerator.nextId();

    /**
     * The order's interstitial, or null.
     */
    private Interstitial interstitial;

    /**
     * @param args the fragment's new arguments.
     * @param uuid the order's UUID.
     * @param plainUuidExtra whether the UUID came as a push message's plain "uuid" extra; the
     *        receipt is the same either way.
     */
    public void putOrderArguments(final Bundle args, final String uuid,
            final boolean plainUuidExtra) {
        args.putString(ARG_UUID, uuid);
        // setArguments has to run before the fragment is added to a manager.
        setArguments(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResourceIds.levelup_fragment_receipt, container,
                false);
        // The listener reads the interstitial when clicked, so it sees the latest setInterstitial.
        view.findViewById(IdResources.levelup_receipt_interstitial_button).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        openInterstitial();
                    }
                });
        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader is created once with the UUID from the arguments. Later changes to the
        // arguments do not reach it.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    /**
     * Shows the interstitial's button, or hides it.
     *
     * @param interstitial the order's interstitial, or null for none.
     */
    public void setInterstitial(final Interstitial interstitial) {
        this.interstitial = interstitial;
        // GONE also frees the button's space. The button shows only while an interstitial is set,
        // so openInterstitial never runs without one.
        getView().findViewById(IdResources.levelup_receipt_interstitial_button).setVisibility(
                null == interstitial ? View.GONE : View.VISIBLE);
    }

    /**
     * Opens the interstitial: a dialog with the title and the callout of its type.
     */
    private void openInterstitial() {
        // The dialog is tagged with the Interstitial class name.
        BasicDialogFragment.newInstance(typeString("levelup_title_"),
                typeString("levelup_callout_"), true).show(getFragmentManager(),
                Interstitial.class.getName());
    }

    /**
     * @param prefix the start of the string's name.
     * @return the string &lt;prefix&gt;&lt;type&gt;_interstitial of the interstitial's type.
     */
    private String typeString(final String prefix) {
        // For example, prefix "levelup_title_" and type "promo" look up the string
        // levelup_title_promo_interstitial. Each type needs both a title and a callout string;
        // getIdentifier gives 0 when one is missing, and getString(0) throws.
        return getString(getResources().getIdentifier(prefix + this.interstitial.getType()
                + "_interstitial", "string", getActivity().getPackageName()));
    }

    @Override
    public Loader<Order> onCreateLoader(final int id, final Bundle args) {
        // The UUID is bound as an argument, not put into the selection text.
        return new OrderLoader(getActivity(), OrderColumns.UUID + " = ?",
                new String[] { getArguments().getString(ARG_UUID) });
    }

    @Override
    public void onLoadFinished(final Loader<Order> loader, final Order order) {
        // When no order is stored yet, or it has no total, the text shown before stays.
        if (null != order && null != order.getTotal()) {
            ViewUtils.<TextView>findView(getView(), android.R.id.text1).setText(
                    order.getTotal().getFormattedAmountWithCurrencySymbol(getActivity()));
        }
    }

    @Override
    public void onLoaderReset(final Loader<Order> loader) {
        // The views keep what they show.
    }
}
