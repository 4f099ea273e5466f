package com.meldelia.levelup.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.storage.provider.PaymentTokenColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.loader.CursorLoaderBase;
import com.meldelia.levelup.ui.view.LevelUpCodeView;

/**
 * Shows the stored payment token as a QR code. A tip other than 0% rides on the code as
 * {@code <token data>|tip=<percent>}. The code stays hidden until {@link #setCodeEnabled} enables
 * it (the app lock disables it).
 */
public abstract class CodeDisplayFragment extends Fragment implements LoaderCallbacks<String> {

    /**
     * State key of the tip.
     */
    private static final String STATE_TIP = ExtraKeys.getKey(CodeDisplayFragment.class, "tip");

    /**
     * State key of whether the code is enabled.
     */
    private static final String STATE_ENABLED =
            ExtraKeys.getKey(CodeDisplayFragment.class, "enabled");

    /**
     * Shows the code.
     */
    /* package */LevelUpCodeView codeView;

    /**
     * The payment token's data, or null when none is stored.
     */
    private String data;

    /**
     * The tip in percent.
     */
    private int tipPercent;

    /**
     * Whether the code may show.
     */
    private boolean codeEnabled;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Only the tip and the enabled flag are restored. The token comes back from the
            // loader.
            this.tipPercent = savedInstanceState.getInt(STATE_TIP);
            this.codeEnabled = savedInstanceState.getBoolean(STATE_ENABLED);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutResourceIds.levelup_fragment_code, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // showCode does nothing while codeView is null, so setters called earlier only store their
        // values, and the code is drawn here.
        this.codeView = (LevelUpCodeView) view.findViewById(R.id.levelup_code_view);
        showCode();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Id 0 is unique within this fragment's own loader manager.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving these keeps the tip and the lock state across a rebuild of the screen.
        outState.putInt(STATE_TIP, this.tipPercent);
        outState.putBoolean(STATE_ENABLED, this.codeEnabled);
    }

    /**
     * @param enabled whether the code may show.
     */
    public void setCodeEnabled(final boolean enabled) {
        this.codeEnabled = enabled;
        showCode();
    }

    /**
     * @param percent the tip to put on the code, in percent.
     */
    public void setTip(final int percent) {
        this.tipPercent = percent;
        showCode();
    }

    @Override
    public Loader<String> onCreateLoader(final int id, final Bundle args) {
        return new CursorLoaderBase<String>(getActivity(),
                PaymentTokenColumns.getContentUri(getActivity()), null, null, null) {
            @Override
            protected String buildResult(final Cursor cursor) {
                // Only the DATA column of the row the cursor points at is read.
                return cursor.getString(cursor.getColumnIndexOrThrow(PaymentTokenColumns.DATA));
            }
        };
    }

    @Override
    public void onLoadFinished(final Loader<String> loader, final String token) {
        // A null token means no payment token is stored. It is passed on as null.
        this.data = token;
        showCode();
    }

    @Override
    public void onLoaderReset(final Loader<String> loader) {
        // Nothing is held.
    }

    /**
     * Draws the code for the token and tip, shown if enabled.
     */
    private void showCode() {
        if (null != this.codeView) {
            // For example, data "abc" with a 15% tip becomes "abc|tip=15". With a 0% tip or no
            // data, the data goes through unchanged.
            this.codeView.setCode(null == this.data || 0 == this.tipPercent ? this.data
                    : CoreUtils.format("%s|tip=%d", this.data, this.tipPercent));
            // INVISIBLE keeps the code's space, so the layout does not shift when the code is
            // locked or unlocked.
            this.codeView.setVisibility(this.codeEnabled ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
