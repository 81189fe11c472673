/*
 * Makes links in a text view tappable: a press looks up the ClickableSpan under the finger through
 * the text layout and keeps it as the pressed link. A release fires that link only if the finger
 * is still over the same span. Touches that don't start on a link get the normal TextView
 * handling.
 */
package org.telegram.ui.Components;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.ThemeDelegate;

/** A text view whose links ({@link ClickableSpan}s) can be tapped; the rest of the text stays plain. */
public class LinksTextView extends TextView {
    private ClickableSpan pressedLink;

    /** Links that do not colour themselves take the colour of {@link Theme#key_link}. */
    public LinksTextView(Context context, ThemeDelegate resourcesProvider) {
        super(context);
        setLinkTextColor(Theme.getColor(Theme.key_link, resourcesProvider));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedLink = linkAt(event);
            if (pressedLink != null) {
                return true;
            }
        } else if (pressedLink != null) {
            if (action == MotionEvent.ACTION_UP) {
                ClickableSpan link = pressedLink;
                pressedLink = null;
                // The release must land on the same span, so sliding off the link before lifting
                // cancels the tap.
                if (link == linkAt(event)) {
                    link.onClick(this);
                }
                return true;
            }
            if (action == MotionEvent.ACTION_CANCEL) {
                pressedLink = null;
            }
            // Moves while a link is held are consumed, so the TextView's own handling never sees
            // them.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The cache kind under which the text's animated emoji are kept; 0 is the default one. */
    public int emojiCacheType() {
        return 0;
    }

    private ClickableSpan linkAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        // Padding is taken off and scroll added, moving view coordinates into the layout's
        // coordinates.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Taps beside a line's text, such as past the end of a short last line, hit no link.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        // Where spans overlap, the first one returned wins.
        return links.length > 0 ? links[0] : null;
    }
}
