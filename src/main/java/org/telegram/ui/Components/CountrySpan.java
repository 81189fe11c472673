package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import layout.LayoutHelper;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.ActionBar.Theme;

/**
 * A chip of a picked country: its flag and name. A first tap marks it for deleting (red, with a
 * cross); the picker removes a marked chip on the next tap.
 */
public class CountrySpan extends SpanView {
    public final TLRPC.TL_help_country country;
    public final TextView textView;
    /** The chip is marked for deleting. */
    public boolean deleting;
    private final GradientDrawable background = new GradientDrawable();

    public CountrySpan(Context context, TLRPC.TL_help_country country) {
        super(context);
        this.country = country;
        background.setCornerRadius(AndroidUtilities.dp(16));
        setBackground(background);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12), 0);
        addView(textView, LayoutHelper.createFrame(-2, 32, Gravity.CENTER_VERTICAL));
        update();
    }

    /** The country's iso2 code. */
    public String getCountryIso2() {
        return country.iso2;
    }

    @Override
    public long getUid() {
        return country.iso2 == null ? 0 : country.iso2.hashCode();
    }

    /** Marks the chip for deleting. */
    public void startDeleting() {
        deleting = true;
        update();
    }

    /** Takes the mark off. */
    public void cancelDeleting() {
        deleting = false;
        update();
    }

    private void update() {
        String flag = flagOf(country.iso2);
        String name = country.default_name;
        textView.setText(deleting ? "\u2715 " + name : (flag != null ? flag + " " + name : name));
        background.setColor(deleting ? Theme.getColor(Theme.key_text_RedRegular, null) : Theme.getColor(Theme.key_windowBackgroundGray, null));
        textView.setTextColor(deleting ? 0xffffffff : Theme.getColor(Theme.key_windowBackgroundWhiteBlackText, null));
    }

    /** The flag emoji of an iso2 code, or null for a code that is not two letters. */
    private static String flagOf(String iso2) {
        if (iso2 == null || iso2.length() != 2 || !Character.isLetter(iso2.charAt(0)) || !Character.isLetter(iso2.charAt(1))) {
            return null;
        }
        String upper = iso2.toUpperCase();
        return new String(Character.toChars(0x1F1E6 + upper.charAt(0) - 'A')) + new String(Character.toChars(0x1F1E6 + upper.charAt(1) - 'A'));
    }
}
