package app.pelnerio.task;

import android.content.Context;

import org.telegram.ui.ActionBar.BaseFragment;

/** {@link PremiumFeatureSheet} under the name and argument order that some callers use. */
public class PromptDialog extends PremiumFeatureSheet {
    public PromptDialog(BaseFragment fragment, Context context, int currentAccount, int startType, boolean onlySelectedType) {
        super(fragment, context, currentAccount, onlySelectedType, startType, false, null);
    }
}
