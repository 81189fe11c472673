package org.telegram.ui;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.tgnet.TLRPC;
import org.telegram.ui.web.BotWebView;
import org.telegram.ui.web.PageMeta;

/**
 * A page of the article viewer: an article (its {@link ArticleAdapter#webPage}) or a web page in
 * {@link #webContainer}, with what the page says of itself ({@link #pageMeta}).
 */
public class ArticlePage extends FrameLayout {
    /** The article shown; {@link #webPage} is null until it has loaded. */
    public static class ArticleAdapter {
        public TLRPC.WebPage webPage;
    }

    public final ArticleAdapter articleAdapter = new ArticleAdapter();
    public final FrameLayout webContainer;
    public PageMeta pageMeta;
    private BotWebView webView;

    public ArticlePage(Context context) {
        super(context);
        webContainer = new FrameLayout(context);
        addView(webContainer);
    }

    /** Shows the web page at {@code url} instead of an article. */
    public void openWeb(String url) {
        if (webView == null) {
            webView = new BotWebView(getContext());
            webContainer.addView(webView);
        }
        webView.loadUrl(url);
    }

    /** Whether the page shows an article. */
    public boolean isArticle() {
        return webView == null;
    }

    /** Whether the page shows a web page. */
    public boolean isWeb() {
        return webView != null;
    }

    /** The web view of a web page; null on an article. */
    public BotWebView getWebView() {
        return webView;
    }
}
