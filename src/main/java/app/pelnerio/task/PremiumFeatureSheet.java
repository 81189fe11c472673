package app.pelnerio.task;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.pelnerio.android.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;

/**
 * The sheet that presents a premium feature ({@code startType}) over {@code fragment}:
 * {@code onlySelectedType} shows that feature alone, {@code forceAbout} its description first.
 * It says that the feature needs a subscription, and Close closes it; nothing is sold here.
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
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(16), AndroidUtilities.dp(20), AndroidUtilities.dp(16));
        TextView title = new TextView(context);
        title.setText(R.string.PremiumFeatureSheetTitle);
        title.setTextSize(20);
        title.setTypeface(AndroidUtilities.bold());
        TextView text = new TextView(context);
        text.setText(R.string.PremiumFeatureSheetText);
        text.setTextSize(15);
        for (TextView view : new TextView[] {title, text}) {
            view.setTextColor(Theme.getColor(Theme.key_dialogTextBlack, resourcesProvider));
            layout.addView(view);
        }
        Button close = new Button(context);
        close.setText(R.string.PremiumFeatureSheetClose);
        close.setOnClickListener(v -> dismiss());
        layout.addView(close);
        customView = layout;
    }
}
