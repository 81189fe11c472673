/*
 * Shows the account's passkeys as one name row each in a vertical scrolling list, rebuilding every
 * row when the view is created and whenever a passkey is added.
 */
package org.telegram.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

/** The account's passkeys, one row each by name. */
public class PasskeysActivity extends BaseFragment {
    /**
     * Held by reference and added to in place, so the list passed in grows as well.
     */
    public final ArrayList<TL_account.Passkey> passkeys;
    private LinearLayout rows;

    public PasskeysActivity(ArrayList<TL_account.Passkey> passkeys) {
        this.passkeys = passkeys;
    }

    @Override
    public View createView(Context context) {
        ScrollView scrollView = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rows);
        fillRows();
        fragmentView = scrollView;
        return scrollView;
    }

    /** A passkey was just made: it joins the list. */
    public void addPasskey(TL_account.Passkey passkey) {
        passkeys.add(passkey);
        fillRows();
    }

    private void fillRows() {
        // Before createView there are no rows yet: addPasskey only extends the list, and
        // createView draws it later.
        if (rows == null) {
            return;
        }
        // All rows are dropped and rebuilt, so repeated calls never duplicate a passkey's row.
        rows.removeAllViews();
        for (TL_account.Passkey passkey : passkeys) {
            TextView row = new TextView(rows.getContext());
            row.setText(passkey.name);
            row.setTextColor(getThemedColor(Theme.key_windowBackgroundWhiteBlackText));
            rows.addView(row);
        }
    }
}
