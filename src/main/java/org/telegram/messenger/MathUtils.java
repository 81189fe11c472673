package org.telegram.messenger;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.ThemeDelegate;

import widget.LoadingButton;

/** Makers of the plain views that sheets are built of. */
public class MathUtils {
    /** {@code value} moved down by {@code offset} pixels and {@code dp} dp. */
    public static int offsetByDp(int dp, int offset, int value) {
        return value + offset + AndroidUtilities.dp(dp);
    }


    /** Gives a glass plate corners of {@code radius} pixels, inset {@code paddingDp} dp from its bounds. */
    public static void setRoundRadius(glass.GlassDrawable glass, float radius, float paddingDp) {
        glass.setCornerRadius(radius);
        glass.setPadding(AndroidUtilities.dp(paddingDp));
    }

    /** A LinearLayout of {@code orientation} (0 horizontal, 1 vertical). */
    public static LinearLayout createLinearLayout(Context context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    public static ImageView createImageView(Context context, int resId) {
        ImageView view = new ImageView(context);
        view.setImageResource(resId);
        return view;
    }

    public static void applyTextSize(TextView view, int unit, float size) {
        view.setTextSize(unit, size);
    }

    /** Puts the text of string resource res (key names it, see LocaleController.getString) in the view, with gravity. */
    public static void setTextResource(TextView view, int gravity, String key, int res) {
        view.setGravity(gravity);
        view.setText(AndroidUtilities.replaceTags(LocaleController.getString(res, key)));
    }

    /** A button with corners of {@code radiusDp}; {@code filled}: in the button colour, else outlined by its text. */
    public static LoadingButton createButton(int radiusDp, Context context, ThemeDelegate resourcesProvider, boolean filled) {
        LoadingButton button = new LoadingButton(context, resourcesProvider, filled);
        button.setRoundRadius(radiusDp);
        return button;
    }
}
