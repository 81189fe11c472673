package org.telegram.ui.Components;

/**
 * A mention, hashtag, cashtag, wallet address ("tonaddress:") or bank card ("card:") in a message:
 * a link to its own text. {@code style.entity} tells the kind, when there is a style.
 */
public class MentionSpan extends UrlSpan {
    public MentionSpan(String value, SpanStyle style) {
        super(value, style);
    }
}
