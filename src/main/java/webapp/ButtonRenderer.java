package webapp;

import android.view.View;
import android.widget.TextView;

/** Shows a web app's bottom button as the page set it. */
public final class ButtonRenderer {
    private ButtonRenderer() {
    }

    /** {@code view} shows {@code params} (hidden for none; {@code animated} aside: it changes at once). */
    public static void apply(TextView view, ButtonParams params, boolean animated) {
        if (params == null || !params.visible) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(params.text);
        view.setBackgroundColor(params.color);
        view.setTextColor(params.textColor);
        view.setEnabled(params.active);
    }
}
