package webapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.telegram.messenger.BackButtonDrawable;
import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.SheetState;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.PeerHeaderView;
import org.telegram.ui.web.WebViewContainer;

/**
 * The sheet of a bot's web app, as it opens again from a kept {@link SheetState}: its header
 * ({@link #actionBar}, {@link #peerHeader}), the page ({@link #webViewContainer}), the bottom
 * buttons and the settings the page made (colours, swipes, sensors).
 */
public class BotWebViewSheet extends BottomSheet {
    /** The sheet's window: whether it may be swiped down. */
    public static class WindowView extends FrameLayout {
        public boolean allowSwipes = true;

        public WindowView(Context context) {
            super(context);
        }

        public void setAllowSwipes(boolean allow) {
            allowSwipes = allow;
        }
    }

    /** The colours the bot set for itself. */
    public static class BotColors {
        public int color;
    }

    public Activity parentActivity;
    public int currentAccount = UserConfig.selectedAccount;
    public long botId;
    public boolean restored;
    public boolean customBackground;
    public boolean confirmClose;
    public boolean settingsVisible;
    public boolean backButtonVisible;
    public boolean expanded;
    public boolean fullscreen;
    public boolean preventSwipeClose;
    public int openSource;
    public SensorsController sensors;
    public BotColors botColors;
    public boolean peerHeaderShown;
    public PeerHeaderView peerHeader;
    /** How the header naming the bot shows its colour (see {@link PeerHeaderView#setColors}). */
    public int peerHeaderMode;
    public Bundle extras;
    public final Paint backgroundPaint = new Paint();
    public final WindowView windowView;
    public final ActionBar actionBar;
    public final BackButtonDrawable backDrawable = new BackButtonDrawable();
    public final WebViewContainer webViewContainer;
    public final BottomButtonsView bottomButtons;
    private final LinearLayout content;

    public BotWebViewSheet(Context context, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        windowView = new WindowView(context);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        actionBar = new ActionBar(context, resourcesProvider);
        actionBar.setBackButtonDrawable(backDrawable.icon);
        content.addView(actionBar);
        webViewContainer = new WebViewContainer(context, currentAccount);
        content.addView(webViewContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        bottomButtons = new BottomButtonsView(context);
        content.addView(bottomButtons);
        windowView.addView(content);
        customView = windowView;
    }

    /** The sheet's background is {@code color} ({@code animated} aside: it changes at once). */
    public void setBackgroundColor(int color, boolean animated) {
        backgroundPaint.setColor(color);
        content.setBackgroundColor(color);
    }

    /** The header's colour; {@code custom}: the page set it, rather than the theme. */
    public void setHeaderColor(int color, boolean custom, boolean animated) {
        actionBar.setBackgroundColor(color);
    }

    public void setNavigationBarColor(int color, boolean animated) {
        setNavBarColor(color);
    }

    /** The header bar's colour; {@code keyed}: it is a theme key's colour. */
    public void setActionBarColor(int color, boolean animated, boolean keyed) {
        actionBar.setBackgroundColor(color);
    }

    /** The sheet opens over {@code fragment}; it runs for the account of {@code props} when given. */
    public void setParentFragment(BaseFragment fragment, SheetState.Props props) {
        if (props != null) {
            currentAccount = props.account;
        }
    }

    /** Makes the header naming the bot, under the header bar. */
    public void createPeerHeader() {
        if (peerHeader == null) {
            peerHeader = new PeerHeaderView(getContext());
            content.addView(peerHeader, 1);
        }
    }

    /** Whether the bot set colours of its own. */
    public boolean hasBotColors() {
        return botColors != null;
    }

    /** Takes back what the page kept besides its settings. */
    public void restoreExtras(Bundle extras) {
        this.extras = extras;
    }
}
