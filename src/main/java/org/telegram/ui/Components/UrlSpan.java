package org.telegram.ui.Components;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import browser.Browser;

/**
 * A link in a message, in the link colour without an underline. A tap opens it in the app the
 * system picks for it (web, mail and phone links alike).
 */
public class UrlSpan extends URLSpan {
    public final SpanStyle style;

    public UrlSpan(String url, SpanStyle style) {
        super(url);
        this.style = style;
    }

    @Override
    public void onClick(View widget) {
        Browser.openUrl(widget.getContext(), getURL());
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(paint.linkColor);
        paint.setUnderlineText(false);
    }
}
