package org.telegram.ui.web;

import android.content.Context;
import android.webkit.PermissionRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.telegram.tgnet.TLRPC;

/**
 * The container of a bot's web app: its web view, the bot, and the account it runs for; the page's
 * state as last reported ({@link #failed}, {@link #lastState}) and the web view can be swapped for
 * one kept from before.
 */
public class WebViewContainer extends FrameLayout {
    /** The account the web app runs for. */
    public int N;
    public TLRPC.User botUser;
    /** Whether the page failed to load, and the state it last reported. */
    public boolean failed;
    public String lastState;
    /** Whether the page's back button is shown, so back goes to the page first. */
    public boolean backButtonVisible;
    private WebView webView;

    public WebViewContainer(Context context, int account) {
        super(context);
        N = account;
        webView = new WebView(context);
        addView(webView);
    }

    /** The address to share for a page at {@code url}: the address without its fragment. */
    public static String shareUrl(String url) {
        if (url == null) {
            return null;
        }
        int hash = url.indexOf('#');
        return hash >= 0 ? url.substring(0, hash) : url;
    }

    public WebView getWebView() {
        return webView;
    }

    public void setBotUser(TLRPC.User user) {
        botUser = user;
    }

    /** Binds the container to {@code account}, for the web app of bot {@code botId}, before its page loads again. */
    public void s(int account, long botId) {
        N = account;
    }

    /** Loads the web app's page again. */
    public void reload() {
        webView.reload();
    }

    public void setIsBackButtonVisible(boolean visible) {
        backButtonVisible = visible;
    }

    /**
     * Shows {@code view} (a page kept from before) instead of the current web view, as the page of
     * bot {@code botUserId} on {@code account} for {@code queryId} and {@code startParam}.
     */
    public void replaceWebView(int account, BotWebView view, long botUserId, long queryId, String startParam) {
        removeView(webView);
        if (view.getParent() instanceof FrameLayout) {
            ((FrameLayout) view.getParent()).removeView(view);
        }
        webView = view;
        addView(view);
        s(account, botUserId);
    }

    /** Runs {@code script} in the page. */
    public void evaluateJs(String script) {
        webView.evaluateJavascript(script, null);
    }

    /** The app's colours changed: the page is handed the new ones. */
    public void onThemeChanged() {
        evaluateJs("window.WebView && WebView.receiveEvent('theme_changed', null)");
    }

    /**
     * The user answered the page's request for {@code permission} from {@code url}: the page is
     * told whether it was granted.
     */
    public void onPermissionResult(String permission, String url, boolean granted) {
        evaluateJs("window.WebView && WebView.receiveEvent('permission_result', "
                + org.json.JSONObject.quote(permission) + ", " + granted + ")");
    }
}
