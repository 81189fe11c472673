package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.telegram.ui.ActionBar.BaseFragment;

/** The preview of the premium features, opened at the feature {@code type} from the place {@code source}. */
public class PremiumPreviewFragment extends BaseFragment {
    public final int type;
    public final String source;

    public PremiumPreviewFragment(int type, String source) {
        this.type = type;
        this.source = source;
    }

    @Override
    public View createView(Context context) {
        TextView view = new TextView(context);
        view.setText(source);
        return view;
    }
}
