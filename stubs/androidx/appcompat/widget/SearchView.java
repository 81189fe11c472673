package androidx.appcompat.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stands for appcompat's SearchView (appcompat is not in the build), with what its text watcher
 * reaches: {@code G} the query field, {@code p0} the query as last typed, {@code o0} whether the
 * voice button may show, {@code h0} whether the view is iconified, {@code L} the go (submit)
 * button, {@code N} the voice button, {@code u} shows the go button for a query, {@code q} shows
 * the close button while there is text, {@code t} shows the submit area while either button is.
 */
public class SearchView extends LinearLayout {
    public final EditText G;
    public final ImageView L;
    public final ImageView N;
    private final ImageView closeButton;
    private final LinearLayout submitArea;
    public CharSequence p0;
    public boolean o0;
    public boolean h0;

    public SearchView(Context context) {
        super(context);
        G = new EditText(context);
        addView(G, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        closeButton = new ImageView(context);
        closeButton.setOnClickListener(v -> G.setText(""));
        addView(closeButton);
        submitArea = new LinearLayout(context);
        L = new ImageView(context);
        L.setVisibility(GONE);
        submitArea.addView(L);
        N = new ImageView(context);
        N.setVisibility(GONE);
        submitArea.addView(N);
        addView(submitArea);
    }

    /** The go button shows while there is a query and the view is open. */
    public void u(boolean hasText) {
        L.setVisibility(hasText && !h0 ? VISIBLE : GONE);
    }

    /** The close button shows while there is text. */
    public void q() {
        closeButton.setVisibility(TextUtils.isEmpty(G.getText()) ? GONE : VISIBLE);
    }

    /** The submit area shows while the go or the voice button does. */
    public void t() {
        submitArea.setVisibility(L.getVisibility() == VISIBLE || N.getVisibility() == VISIBLE ? VISIBLE : GONE);
    }
}
