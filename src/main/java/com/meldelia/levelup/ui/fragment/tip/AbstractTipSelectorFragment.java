package com.meldelia.levelup.ui.fragment.tip;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;

/**
 * A button that shows the chosen tip and opens the tip view, a list of tips; choosing one closes
 * the view and calls {@link #onTipSelected(int)}.
 */
public abstract class AbstractTipSelectorFragment extends Fragment {

    /**
     * The tips offered, in percent.
     */
    private static final int[] TIPS = { 0, 10, 15, 20, 25 };

    /**
     * State key of the tip.
     */
    private static final String STATE_TIP =
            ExtraKeys.getKey(AbstractTipSelectorFragment.class, "tip");

    /**
     * The chosen tip in percent.
     */
    private int tipPercent;

    /**
     * Shows the chosen tip; opens the tip view.
     */
    private Button button;

    /**
     * The tip view.
     */
    private ListView tipView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // With no saved state the tip stays 0, which is the first entry of TIPS.
            this.tipPercent = savedInstanceState.getInt(STATE_TIP);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutResourceIds.levelup_fragment_tip_selector, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.button = (Button) view.findViewById(R.id.levelup_tip_selector_button);
        this.tipView = (ListView) view.findViewById(R.id.levelup_tip_selector_list);
        final String[] entries = new String[TIPS.length];
        for (int i = 0; i < TIPS.length; i++) {
            // Each entry is the format filled with one percent. The list order is the order of
            // TIPS.
            entries[i] = getString(LevelUpUiResourceIds.levelup_tip_entry_format, TIPS[i]);
        }
        this.tipView.setAdapter(new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_list_item_1, entries));
        this.tipView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View item,
                    final int position, final long id) {
                // position indexes TIPS directly, because the adapter entries were built in the
                // same order.
                AbstractTipSelectorFragment.this.tipPercent = TIPS[position];
                // The list is closed and the button updated before the subclass hears of the
                // choice, so it sees the finished state.
                closeTipView();
                showTip();
                onTipSelected(TIPS[position]);
            }
        });
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The button toggles the list: a tap closes it when it is open and opens it
                // otherwise.
                if (!closeTipView()) {
                    AbstractTipSelectorFragment.this.tipView.setVisibility(View.VISIBLE);
                }
            }
        });
        // The button exists only from this point, so the restored or default tip is shown here.
        showTip();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the chosen tip is saved. Whether the list was open is not kept.
        outState.putInt(STATE_TIP, this.tipPercent);
    }

    /**
     * Closes the tip view if it is open.
     *
     * @return whether it was open.
     */
    public boolean closeTipView() {
        // This is public and may run before the view exists. In that case tipView is null and the
        // method reports false.
        if (null != this.tipView && View.VISIBLE == this.tipView.getVisibility()) {
            this.tipView.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * A tip was chosen.
     *
     * @param percent the tip in percent.
     */
    protected abstract void onTipSelected(int percent);

    /**
     * Shows the chosen tip on the button.
     */
    private void showTip() {
        this.button.setText(getString(LevelUpUiResourceIds.levelup_tip_title_format,
                this.tipPercent));
    }
}
