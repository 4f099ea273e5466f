package com.meldelia.levelup.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * The category selection of a locations list; added without a view.
 */
public abstract class AbstractCategorySelectionFragment extends Fragment {
}
