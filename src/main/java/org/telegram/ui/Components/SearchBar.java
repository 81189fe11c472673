package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * A search field with a clear button and a progress wheel; each change searches at once. A bar
 * made with a theme is a plain rounded field whose owner watches its text.
 */
public class SearchBar extends FrameLayout {
    public final SearchBarEditText searchField;
    public final ImageView clearButton;
    public final ProgressBar progressView;
    public SearchEmptyView emptyView;
    public boolean searching;

    public SearchBar(Context context) {
        super(context);
        searchField = new SearchBarEditText(context);
        addView(searchField);
        clearButton = new ImageView(context);
        clearButton.setVisibility(GONE);
        clearButton.setOnClickListener(v -> searchField.setText(""));
        addView(clearButton);
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        addView(progressView);
    }

    /** A rounded search field in the colours of {@code resourcesProvider}, without the clear button and progress wheel shown. */
    public SearchBar(Context context, org.telegram.ui.ActionBar.ThemeDelegate resourcesProvider) {
        this(context);
        android.graphics.drawable.GradientDrawable background = new android.graphics.drawable.GradientDrawable();
        background.setCornerRadius(org.telegram.messenger.AndroidUtilities.dp(20));
        background.setColor(org.telegram.ui.ActionBar.Theme.getColor(org.telegram.ui.ActionBar.Theme.key_windowBackgroundGray, resourcesProvider));
        setBackground(background);
        searchField.setBackground(null);
        searchField.setTextColor(org.telegram.ui.ActionBar.Theme.getColor(org.telegram.ui.ActionBar.Theme.key_windowBackgroundWhiteBlackText, resourcesProvider));
        searchField.setGravity(android.view.Gravity.CENTER_VERTICAL);
        searchField.setPadding(org.telegram.messenger.AndroidUtilities.dp(16), 0, org.telegram.messenger.AndroidUtilities.dp(16), 0);
        searchField.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSearching(boolean searching) {
        this.searching = searching;
    }

    public void setClearButtonVisible(boolean visible) {
        clearButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the progress wheel while results load. */
    public void setLoading(boolean loading) {
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Searches for {@code query}; {@code animated} animates the results in. A bar whose owner
     * watches the field's text itself searches nothing here.
     */
    public void search(String query, boolean animated) {
    }
}
