package app.linkpreview;

import org.telegram.tgnet.TLRPC;

/** Gets the preview of a link: the web page, or null when the link has none. */
public interface WebPageCallback {
    void onResult(TLRPC.WebPage webPage);
}
