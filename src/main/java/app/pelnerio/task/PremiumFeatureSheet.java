package app.pelnerio.task;

import android.content.Context;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;

/**
 * The sheet that presents a premium feature ({@code startType}) over {@code fragment}:
 * {@code onlySelectedType} shows that feature alone, {@code forceAbout} its description first.
 */
public class PremiumFeatureSheet extends BottomSheet {
    public final BaseFragment fragment;
    public final int currentAccount;
    public final boolean onlySelectedType;
    public final int startType;
    public final boolean forceAbout;
    /** The subscription offered, or null for the default one. */
    public final Object selectedTier;

    public PremiumFeatureSheet(BaseFragment fragment, Context context, int currentAccount, boolean onlySelectedType, int startType,
                               boolean forceAbout, Object selectedTier) {
        super(0, context, fragment.getResourceProvider(), false);
        this.fragment = fragment;
        this.currentAccount = currentAccount;
        this.onlySelectedType = onlySelectedType;
        this.startType = startType;
        this.forceAbout = forceAbout;
        this.selectedTier = selectedTier;
    }
}
