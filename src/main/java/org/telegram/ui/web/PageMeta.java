package org.telegram.ui.web;

/** What a page says of itself: the address it asks to be shared under (null: none). */
public class PageMeta {
    public String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
