package org.telegram.ui.ActionBar;

import android.graphics.Bitmap;
import android.os.Bundle;

import org.telegram.ui.web.BotWebView;

import webapp.SensorsController;
import webbuttons.BottomButtonsState;

/**
 * A bot's web app sheet put away to be opened again: how it looked (colours, header, buttons),
 * how it behaved, its page ({@link #webView}) and a picture of it ({@link #preview}).
 */
public class SheetState {
    /** What the sheet was opened with: the account, and the inline query it answers (if any). */
    public static class Props {
        public int account;
        public String lastQuery;
        public long lastQueryId;
    }

    public Props props;
    public boolean customBackground;
    public int backgroundColor;
    public boolean customHeaderColor;
    /** The theme key of the header's colour; below 0 when none was kept. */
    public int headerColorKey = -1;
    public int headerColor;
    public int navigationBarColor;
    public int actionBarColor;
    public boolean actionBarKeyed;
    public boolean confirmClose;
    public boolean settingsVisible;
    public boolean backButtonVisible;
    public boolean allowSwipes = true;
    public boolean expanded;
    public boolean fullscreen;
    public boolean preventSwipeClose;
    public SensorsController sensors;
    public BottomButtonsState buttonsState;
    public BotWebView webView;
    public long botUserId;
    public long queryId;
    public String startParam;
    public boolean failed;
    public String lastState;
    /** Whether the app's theme was dark when the sheet was put away. */
    public boolean darkTheme;
    public int openSource;
    public boolean showPeerHeader;
    public int peerHeaderMode;
    public Bundle extras;
    public Bitmap preview;
}
