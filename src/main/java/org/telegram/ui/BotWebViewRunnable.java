package org.telegram.ui;

import browser.Browser;

import org.telegram.tgnet.TLRPC;

/**
 * Opens, on the UI thread, the web app in which joining {@code chat} goes on (kind 0): the bot's
 * page at the join result's url.
 */
public final class BotWebViewRunnable implements Runnable {
    public final TLRPC.TL_chatInviteJoinResultWebView result;

    public BotWebViewRunnable(int currentAccount, TLRPC.TL_chatInviteJoinResultWebView result, TLRPC.Chat chat, int kind) {
        this.result = result;
    }

    @Override
    public void run() {
        if (LaunchActivity.instance != null) {
            Browser.openUrl(LaunchActivity.instance, result.url);
        }
    }
}
