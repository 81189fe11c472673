/*
 * Swaps the pager tabs and search button for a rounded search field when opened, and back when
 * closed. Each change is reported through three callbacks: the open state as a Boolean, the query
 * as a String, and the progress as a float. Progress only ever jumps between 0 and 1 here, and the
 * views switch visibility at once. open and close each return early when already in the wanted
 * state, so the callbacks fire once per real change, and the field's text reaches onQuery only
 * while the bar is open.
 */
package org.telegram.ui.Wallet;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.pelnerio.android.R;

import layout.LayoutHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.ResultCallback2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.Components.ViewPagerTabs;

/**
 * The row over the wallet's pages: the tabs with a search button beside them; the button opens a
 * search field in their place. It tells whether it is open, the query typed, and how far it is
 * open (0..1); closing empties the query.
 */
public class SearchBar extends FrameLayout {
    /** 0 while the tabs show, 1 while the search field does. */
    public float progress;
    /** The search field's row. */
    public final LinearLayout content;
    public boolean opened;
    public final EditText field;
    public final ViewPagerTabs tabs;
    private final ImageView searchButton;
    private final ResultCallback2 onOpenChanged;
    private final ResultCallback2 onQuery;
    private final ResultCallback2 onProgress;

    public SearchBar(Context context, ViewPagerTabs tabs, ThemeDelegate resourcesProvider, ResultCallback2 onOpenChanged,
                     ResultCallback2 onQuery, ResultCallback2 onProgress) {
        super(context);
        this.tabs = tabs;
        this.onOpenChanged = onOpenChanged;
        this.onQuery = onQuery;
        this.onProgress = onProgress;
        // Tabs wrap their width and fill the height, with a 48dp end margin that keeps them clear
        // of the 40dp search button at the end.
        addView(tabs, LayoutHelper.createFrameMargins(-2, -1.0F, Gravity.START | Gravity.CENTER_VERTICAL, 0.0F, 0.0F, 48.0F, 0.0F));

        searchButton = new ImageView(context);
        searchButton.setScaleType(ImageView.ScaleType.CENTER);
        searchButton.setImageResource(R.drawable.ic_ab_search);
        searchButton.setColorFilter(Theme.getColor(Theme.key_textGray, resourcesProvider));
        searchButton.setContentDescription(LocaleController.getString(R.string.WalletSearch, null));
        searchButton.setOnClickListener(v -> open());
        addView(searchButton, LayoutHelper.createFrameGravity(40, 40, Gravity.END | Gravity.CENTER_VERTICAL));

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setBackground(Theme.createRoundRectDrawable(AndroidUtilities.dp(20.0F), Theme.getColor(Theme.key_cardBackground, resourcesProvider)));
        field = new EditText(context);
        field.setBackground(null);
        field.setSingleLine(true);
        field.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0F);
        field.setTextColor(Theme.getColor(Theme.key_textBlack, resourcesProvider));
        field.setHintTextColor(Theme.getColor(Theme.key_textGray, resourcesProvider));
        field.setHint(LocaleController.getString(R.string.WalletSearch, null));
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setPadding(AndroidUtilities.dp(16.0F), 0, AndroidUtilities.dp(8.0F), 0);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set while closed, such as by a caller before open, is not reported as a
                // query.
                if (opened) {
                    SearchBar.this.onQuery.onResult(s.toString());
                }
            }
        });
        // Width 0 with weight 1 lets the field take all the row's width left beside the 40dp close
        // button.
        content.addView(field, LayoutHelper.createLinear(0, -1, 1.0F, 0, 0, 0, 0, 0));
        ImageView closeButton = new ImageView(context);
        closeButton.setScaleType(ImageView.ScaleType.CENTER);
        closeButton.setImageResource(R.drawable.ic_ab_close);
        closeButton.setColorFilter(Theme.getColor(Theme.key_textGray, resourcesProvider));
        closeButton.setContentDescription(LocaleController.getString(2131752040, null));
        closeButton.setOnClickListener(v -> close(true));
        content.addView(closeButton, LayoutHelper.createLinear(40, 40));
        // Starts gone so that the tabs and the search button show first; open makes it visible.
        content.setVisibility(GONE);
        addView(content, LayoutHelper.createFrame(-1.0F, -1));
    }

    /** Shows the search field in place of the tabs. */
    public void open() {
        // A second open would refocus the field and fire the callbacks again, so it returns here.
        if (opened) {
            return;
        }
        opened = true;
        progress = 1.0F;
        // INVISIBLE rather than GONE keeps the tabs' layout space, so the bar's size does not
        // change while the field covers them.
        tabs.setVisibility(INVISIBLE);
        searchButton.setVisibility(INVISIBLE);
        content.setVisibility(VISIBLE);
        field.requestFocus();
        AndroidUtilities.showKeyboard(field);
        onOpenChanged.onResult(Boolean.TRUE);
        onProgress.onResult(progress);
    }

    /** Empties and closes the search field, bringing the tabs back. */
    public void close(boolean animated) {
        if (!opened) {
            return;
        }
        // opened is still true here, so the text watcher also passes the emptied text to onQuery;
        // with the next line, onQuery can receive "" twice.
        field.setText("");
        onQuery.onResult("");
        // The state flips only after the query is cleared, so listeners see an empty query before
        // they hear that the bar closed.
        opened = false;
        progress = 0.0F;
        hideKeyboard();
        content.setVisibility(GONE);
        tabs.setVisibility(VISIBLE);
        searchButton.setVisibility(VISIBLE);
        onOpenChanged.onResult(Boolean.FALSE);
        onProgress.onResult(progress);
    }

    public void hideKeyboard() {
        AndroidUtilities.hideKeyboard(field);
    }
}
