package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** What a list shows without rows: a text, or a progress wheel while rows load. */
public class EmptyTextView extends FrameLayout {
    public final TextView textView;
    public final ProgressBar progressView;

    public EmptyTextView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    /** Shows the progress wheel in place of the text. */
    public void showProgress() {
        progressView.setVisibility(VISIBLE);
        textView.setVisibility(GONE);
    }

    /** Shows the text again in place of the progress wheel. */
    public void hideProgress() {
        progressView.setVisibility(GONE);
        textView.setVisibility(VISIBLE);
    }
}
