package org.telegram.ui.web;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.telegram.tgnet.TLRPC;

/** The container of a bot's web app: its web view, the bot, and the account it runs for. */
public class v0_2 extends FrameLayout {
    /** The account the web app runs for. */
    public int N;
    public long botId;
    public TLRPC.User botUser;
    private final WebView webView;

    public v0_2(Context context, int account) {
        super(context);
        N = account;
        webView = new WebView(context);
        addView(webView);
    }

    public WebView getWebView() {
        return webView;
    }

    public void setBotUser(TLRPC.User user) {
        botUser = user;
    }

    /** Binds the container to the bot {@code botId} of {@code account} before its page loads again. */
    public void s(int account, long botId) {
        N = account;
        this.botId = botId;
    }

    /** Loads the web app's page again. */
    public void reload() {
        webView.reload();
    }
}
