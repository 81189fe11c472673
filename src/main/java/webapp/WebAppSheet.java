/*
 * Builds the bottom sheet that hosts one bot's web app for an account: one frame holds the page
 * container and then the load bar, and that frame becomes the sheet's custom view.
 */
package webapp;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ThemeDelegate;
import org.telegram.ui.web.v0_2;

/** The sheet of a bot's web app: the page with a load progress bar over it. */
public class WebAppSheet extends BottomSheet {
    public final int account;
    public final long botId;
    public final v0_2 webContainer;
    public final WebLoadProgressView progressView;

    public WebAppSheet(Context context, int account, long botId, ThemeDelegate resourcesProvider) {
        super(0, context, resourcesProvider, false);
        this.account = account;
        this.botId = botId;
        FrameLayout content = new FrameLayout(context);
        webContainer = new v0_2(context, account);
        content.addView(webContainer);
        progressView = new WebLoadProgressView(context);
        // The bar is added after the container, so the frame draws it on top; it spans the full
        // width, is 2 dp high and sits at the frame's top-left.
        content.addView(progressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(2)));
        customView = content;
    }
}
