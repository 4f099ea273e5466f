package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;

/**
 * The receipt of a {@link ReceiptActivity}, as {@link AbstractReceiptFragment} shows it.
 */
public final class ReceiptActivity$ReceiptFragment extends AbstractReceiptFragment {
}
